package unnamed;

/** Whether a long press may open a text field's selection toolbar (kind 2): only while the field is enabled. */
public final class SelectionEnabledCheck implements LambdaFunction {
    private final TextFieldSelectionState selection;
    private final int kind;

    public SelectionEnabledCheck(TextFieldSelectionState selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    /**
     * The position is not read; each press calls selection.k() again instead of using a value
     * captured when this was built.
     */
    @Override
    public Object invoke(Object position) {
        return selection.k();
    }
}
