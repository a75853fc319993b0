package unnamed;

import java.util.Collections;

/**
 * Statics that the shrunk files reach through one name, each standing for its own library
 * function: B Modifier.paint (a painter drawn over the node, sized to its intrinsic size); t, u,
 * H, E, P the baseline-profile magics, reader, metadata merge and writer (ProfileTranscoder); J
 * a text context menu's gesture (ContextMenuGesture) after modifier.
 */
public final class ModifierAndProfileUtils {
    /**
     * These are the same array objects ProfileTranscoder holds, so writing into them changes those
     * too.
     */
    public static final byte[] t = ProfileTranscoder.MAGIC_PROF;
    public static final byte[] u = ProfileTranscoder.MAGIC_PROFM;

    private ModifierAndProfileUtils() {
    }

    /** modifier then the pointer input of a context menu belonging to key (see ContextMenuGesture). */
    public static Modifier J(Modifier modifier, Object key, kotlin.jvm.functions.Function2 onOpen,
            kotlin.jvm.functions.Function2 onClose, kotlin.jvm.functions.Function1 accepts) {
        // The gesture is appended after modifier, making it the innermost element of the result.
        return modifier.c(new CallbackNodeElement(new ContextMenuGesture(key, onOpen, onClose, accepts)));
    }

    public static DexProfileData[] H(java.io.InputStream in, byte[] version, String apkName) throws java.io.IOException {
        return ProfileTranscoder.readProfile(in, version, apkName);
    }

    public static DexProfileData[] E(java.io.InputStream in, byte[] metaVersion, byte[] desiredVersion, DexProfileData[] profiles)
            throws java.io.IOException {
        return ProfileTranscoder.readMeta(in, metaVersion, desiredVersion, profiles);
    }

    public static boolean P(java.io.OutputStream out, byte[] version, DexProfileData[] profiles) throws java.io.IOException {
        return ProfileTranscoder.writeProfile(out, version, profiles);
    }

    /**
     * modifier then a paint element for painter. Bit 16 of defaults gives alpha 1; bits 2 and 4
     * (size to intrinsics, centre alignment) are this element's fixed behaviour.
     */
    public static Modifier B(Modifier modifier, Painter painter, float alpha, TintFilter colorFilter, int defaults) {
        // When bit 16 is set, the passed alpha is ignored. Example: defaults 16 with alpha 0.5
        // gives alpha 1.
        float resolvedAlpha = (defaults & 16) != 0 ? 1.0F : alpha;
        return modifier.c(new PaintElement(painter, resolvedAlpha, colorFilter));
    }

    /** Element creating and updating a PaintNode. */
    static final class PaintElement extends ElementNode {
        final Painter painter;
        final float alpha;
        final TintFilter colorFilter;

        PaintElement(Painter painter, float alpha, TintFilter colorFilter) {
            this.painter = painter;
            this.alpha = alpha;
            this.colorFilter = colorFilter;
        }

        @Override
        public ElementState create() {
            return new PaintNode(painter, alpha, colorFilter);
        }

        @Override
        public void update(ElementState node) {
            PaintNode paint = (PaintNode) node;
            // The existing node is updated in place, and the draw invalidation repaints it with
            // the new values.
            paint.painter = painter;
            paint.alpha = alpha;
            paint.colorFilter = colorFilter;
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof PaintElement)) {
                return false;
            }
            PaintElement element = (PaintElement) other;
            // The painter is compared by identity, matching identityHashCode in hashCode; alpha
            // uses ==, so a NaN alpha never equals itself.
            return element.painter == painter && element.alpha == alpha
                    && PathUtils.areEqual(element.colorFilter, colorFilter);
        }

        @Override
        public int hashCode() {
            // This combines the same three fields that equals compares.
            return (System.identityHashCode(painter) * 31 + Float.hashCode(alpha)) * 31
                    + (colorFilter != null ? colorFilter.hashCode() : 0);
        }
    }

    /**
     * Takes the painter's intrinsic size within the constraints (the constraints' minimum when the
     * painter has none) and paints it over that size before the content.
     */
    static final class PaintNode extends ElementState implements MeasuringNode, DrawingNode {
        Painter painter;
        float alpha;
        TintFilter colorFilter;

        PaintNode(Painter painter, float alpha, TintFilter colorFilter) {
            this.painter = painter;
            this.alpha = alpha;
            this.colorFilter = colorFilter;
        }

        @Override
        public LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            long intrinsic = painter.e();
            float width = SizeUtils.width(intrinsic);
            float height = SizeUtils.height(intrinsic);
            int w = Constraints.minWidth(constraints);
            int h = Constraints.minHeight(constraints);
            if (intrinsic != 0x7FC000007FC00000L) {
                // An infinite or NaN dimension keeps the constraints' minimum, for that axis only.
                if (!Float.isInfinite(width) && !Float.isNaN(width)) {
                    // The value is rounded, then clamped into the constraints. Example: width 10.6
                    // with max 8 gives 11, then 8.
                    w = Constraints.constrainWidth(Math.round(width), constraints);
                }
                if (!Float.isInfinite(height) && !Float.isNaN(height)) {
                    h = Constraints.constrainHeight(Math.round(height), constraints);
                }
            }
            // Fixed constraints measure the content at exactly w by h, and this node reports the
            // content's resulting size.
            Placeable placeable = measurable.measure(Constraints.fixed(w, h));
            return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), new LambdaFunction() {
                @Override
                public Object invoke(Object receiver) {
                    ((PlacementScope) receiver).placeRelative(placeable, 0, 0);
                    return kotlin.Unit.INSTANCE;
                }
            });
        }

        @Override
        public void draw(DrawContext scope) {
            // The painter is drawn before the content, so the content appears on top of it.
            painter.draw(scope, alpha, colorFilter);
            scope.drawContent();
        }
    }
}
