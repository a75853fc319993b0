/*
 * Abstract base that hands null to ComponentRoot and shares one static dispatcher.
 */
package unnamed;

public abstract class ComponentBase extends ComponentRoot {
    protected ComponentBase() {
        super(null);
    }

    public static final Dispatcher SHARED_DISPATCHER = new Dispatcher(7);
}
