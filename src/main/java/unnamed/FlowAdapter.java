/*
 * Makes AbstractAdapter concrete, passing both constructor arguments through unchanged.
 */
package unnamed;

public final class FlowAdapter extends AbstractAdapter {
    public FlowAdapter(FlowSource source, int i) {
        super(source, i);
    }
}
