package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Icon: a layout node that takes the vector's default size (24dp for the usual icons) within its
 * constraints and draws the vector filled with the tint, by default the content colour; the
 * contentDescription, when given, describes the node to the semantics.
 * Icon(vector, contentDescription, modifier, tint, composer, changed, defaults); default bits:
 * 4 modifier, 8 tint.
 */
public final class IconWidgets {
    private static final int ICON_KEY = 0x49_636f;

    private IconWidgets() {
    }

    public static void Icon(ImageVector vector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(ICON_KEY);
        // The caller's tint is kept for the restart, so a changed content colour is picked up
        // again.
        final long tintArg = tint;
        if ((defaults & 4) != 0 || modifier == null) modifier = EmptyModifier.INSTANCE;
        // An unspecified tint is treated like an omitted one and takes the content colour.
        if ((defaults & 8) != 0 || !ColorValue.isSpecified(tint)) tint = ContentKeys.current(composer);
        Modifier described = contentDescription == null ? modifier : SemanticsModifiers.semantics(modifier, false, new ContentDescriptionSemantics(contentDescription, 7));
        emit(vector, described, tint, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // m is the resolved modifier; a null one has already become EmptyModifier.
            final Modifier m = modifier;
            scope.updateBlock = (Function2) (c, ignored) -> {
                Icon(vector, contentDescription, m, tintArg, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** The same, under the name some screens use. */
    public static void icon(ImageVector vector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        Icon(vector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** One node of the vector's default size (dp, within the constraints) drawing it in the tint. */
    static void emit(ImageVector vector, Modifier modifier, long tint, Composer composer) {
        // A null vector still takes 24 by 24 but draws nothing.
        float width = vector != null ? vector.defaultWidth : 24.0f;
        float height = vector != null ? vector.defaultHeight : 24.0f;
        ProgressIndicators.emitLeaf(width, height, modifier.then(new VectorElement(vector, tint)), composer);
    }

    /** Modifier element drawing a vector in a colour over the node's size. */
    static final class VectorElement extends ElementNode {
        final ImageVector vector;
        final long tint;

        VectorElement(ImageVector vector, long tint) {
            this.vector = vector;
            this.tint = tint;
        }

        @Override
        public ElementState create() {
            return new VectorNode(vector, tint);
        }

        @Override
        public void update(ElementState node) {
            VectorNode drawn = (VectorNode) node;
            drawn.vector = vector;
            drawn.tint = tint;
            // The node is reused and only redrawn, as its size comes from emit.
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object other) {
            // Vectors compare by identity, so a separate but equal ImageVector counts as a change.
            return other instanceof VectorElement && ((VectorElement) other).vector == vector && ((VectorElement) other).tint == tint;
        }

        @Override
        public int hashCode() {
            // identityHashCode matches the identity comparison in equals.
            return System.identityHashCode(vector) * 31 + Long.hashCode(tint);
        }
    }

    static final class VectorNode extends ElementState implements DrawingNode {
        ImageVector vector;
        long tint;

        VectorNode(ImageVector vector, long tint) {
            this.vector = vector;
            this.tint = tint;
        }

        @Override
        public void draw(DrawContext scope) {
            if (vector != null) {
                // The vector goes below the node's own content.
                vector.draw(scope, tint, 1.0f, scope.getLayoutDirection() == LayoutDirection.Rtl);
            }
            scope.drawContent();
        }
    }
}
