package unnamed;

/**
 * Sets one property of a layout node during composition (node, value): the measure policy, the
 * composition locals, the composite key hash or the modifier, by kind.
 */
public final class NodeSetter implements NodeUpdater {
    public static final int MEASURE_POLICY = 0;
    public static final int LOCAL_MAP = 1;
    public static final int COMPOSITE_KEY = 2;
    public static final int MODIFIER = 3;

    public final int kind;

    public NodeSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        LayoutNode layoutNode = (LayoutNode) node;
        switch (kind) {
            case MEASURE_POLICY:
                layoutNode.setMeasurePolicy((LayoutPolicy) value);
                break;
            case LOCAL_MAP:
                layoutNode.setLocalMap((LocalMap) value);
                break;
            case COMPOSITE_KEY:
                // Any boxed Number is accepted and cut to an int by intValue, so Long 5 becomes 5.
                layoutNode.setCompositeKeyHash(((Number) value).intValue());
                break;
            // Every kind except 0 to 2, not just 3, sets the modifier, so an unknown kind casts
            // value to Modifier.
            default:
                layoutNode.setModifier((Modifier) value);
                break;
        }
        // Unit is returned to satisfy Function2.
        return kotlin.Unit.INSTANCE;
    }
}
