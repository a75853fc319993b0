package unnamed;

/** Whether a long press may open a selectable container's context menu (kind 3): only while text is selected. */
public final class s22 implements LambdaFunction {
    private final m32 selection;
    private final int kind;

    public s22(m32 selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position) {
        return selection.hasSelection();
    }
}
