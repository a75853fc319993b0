package unnamed;

/**
 * The selection of a selectable text container and its context menu: whether text is selected
 * (selecting), whether the menu is shown (k, also the key its gesture belongs to) and where it
 * opens. A tap clears the selection and closes the menu; a long press on selected text opens it.
 */
public final class SelectionMenuState {
    public final MutableValueState selecting = new MutableValueState(Boolean.FALSE);
    public final MutableValueState k = new MutableValueState(Boolean.FALSE);
    public long menuPosition;

    public void select() {
        selecting.setValue(Boolean.TRUE);
    }

    public boolean hasSelection() {
        return (Boolean) selecting.getValue();
    }

    /**
     * The position is stored before k turns true, so anything reacting to k reads the new
     * position.
     */
    public void openMenu(long position) {
        menuPosition = position;
        k.setValue(Boolean.TRUE);
    }

    /**
     * Both flags drop together. select() never sets k, so reopening the menu takes a new openMenu
     * call.
     */
    public void clearSelection() {
        selecting.setValue(Boolean.FALSE);
        k.setValue(Boolean.FALSE);
    }
}
