package unnamed;

/**
 * The selection of a text field and its floating toolbar: whether the field takes selection
 * gestures (k(): enabled), whether the toolbar is shown (x, also the key its gesture belongs to)
 * and where; r() shows the toolbar, o() hides it.
 */
public final class TextFieldSelectionState {
    public boolean enabled = true;
    /**
     * Holds a Boolean; read through isToolbarShown.
     */
    public final MutableValueState x = new MutableValueState(Boolean.FALSE);
    public long toolbarPosition;

    public boolean k() {
        return enabled;
    }

    public boolean isToolbarShown() {
        return (Boolean) x.getValue();
    }

    public void showToolbarAt(long position) {
        // The position is stored before the toolbar is shown, so it is already set when x turns
        // true.
        toolbarPosition = position;
        r();
    }

    public void r() {
        x.setValue(Boolean.TRUE);
    }

    public void o() {
        x.setValue(Boolean.FALSE);
    }
}
