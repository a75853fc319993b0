package unnamed;

/** Whether a long press may open a selectable container's context menu (kind 3): only while text is selected. */
public final class SelectionContextMenuCheck implements LambdaFunction {
    private final SelectionMenuState selection;
    private final int kind;

    public SelectionContextMenuCheck(SelectionMenuState selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position) {
        // The pressed position is not consulted; the answer depends only on whether anything is
        // selected.
        return selection.hasSelection();
    }
}
