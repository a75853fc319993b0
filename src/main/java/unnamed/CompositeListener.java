/*
 * Passes one EditBuffer event to every listener in the array, in array order; a listener that
 * throws stops the rest from running.
 */
package unnamed;

public final class CompositeListener implements EditCommandAlias {
    public final EditCommandAlias[] listeners;

    public CompositeListener(EditCommandAlias[] listeners) {
        this.listeners = listeners;
    }

    @Override // unnamed.EditCommandAlias
    public final void dispatch(EditBuffer event) {
        for (EditCommandAlias listener : this.listeners) {
            listener.dispatch(event);
        }
    }
}
