package unnamed;

/** What an editor screen shows: an edit waiting to be applied (null: none), and whether the text differs from the saved one. */
public final class EditorUiState {
    public final Object pendingEdit;
    /**
     * dirty is stored, not derived, so whoever builds the state must keep it in step with the
     * text.
     */
    public final boolean dirty;

    public EditorUiState(Object pendingEdit, boolean dirty) {
        this.pendingEdit = pendingEdit;
        this.dirty = dirty;
    }
}
