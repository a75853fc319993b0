package unnamed;

/**
 * The modifier under a shrunk member name: a, put before a small indicator's semantics, makes the
 * node that follows it (and so the bounds its semantics report, the area a finger or a reader
 * finds) 10 dp taller above and below, while the indicator keeps its own size and place: the
 * outer part lends the room (measures with 20 dp more and reports 20 dp less, placed 10 dp up),
 * the padding after it takes it back for the content.
 */
public final class IncreaseSemanticsBounds {
    static final float EXTRA = 10.0F;
    public static final Modifier a = SizeModifiers.paddingSymmetric(new LendElement(), 0.0F, EXTRA);

    private IncreaseSemanticsBounds() {
    }

    /** The outer part: the node after it gets EXTRA dp more height on each side than this one reports. */
    static final class LendElement extends ElementNode {
        @Override
        public ElementState create() {
            return new LendNode();
        }

        @Override
        public void update(ElementState node) {
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof LendElement;
        }

        @Override
        public int hashCode() {
            return LendElement.class.hashCode();
        }
    }

    static final class LendNode extends ElementState implements MeasuringNode {
        @Override
        public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            // Rounded once and used for both sides, so the room lent and taken back match exactly.
            // At density 2, 10 dp is 20 px.
            int extra = scope.roundToPx(EXTRA);
            // The rest is measured 2 * extra taller, e.g. 40 px more at density 2.
            Placeable placeable = measurable.measure(Constraints.offset(constraints, 0, 2 * extra));
            // Floored at 0, so content shorter than 2 * extra cannot report a negative height.
            int height = Math.max(0, placeable.height - 2 * extra);
            return scope.layout(placeable.width, height, java.util.Collections.emptyMap(), new LambdaFunction() {
                @Override
                public Object invoke(Object receiver) {
                    ((PlacementScope) receiver).place(placeable, 0, -extra);
                    return kotlin.Unit.INSTANCE;
                }
            });
        }
    }
}
