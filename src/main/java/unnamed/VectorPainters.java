package unnamed;

/**
 * The shrunk files' rememberVectorPainter (l): a painter drawing an ImageVector, whose intrinsic
 * size is the vector's default size in dp at the composition's density.
 */
public final class VectorPainters {
    private VectorPainters() {
    }

    /** The painter for vector, kept in the composition while the vector and density stay the same. */
    public static Painter l(ImageVector vector, Composer composer) {
        ScopeBase density = (ScopeBase) composer.j(as.h);
        // Uses | rather than ||, so the second call runs even when the first already reports a
        // change.
        boolean changed = composer.f(vector) | composer.f(density);
        Object cached = composer.K();
        // Rebuilt when either check reports a change or the slot holds ComposerSentinels.EMPTY;
        // otherwise the stored painter is returned.
        if (changed || cached == ComposerSentinels.EMPTY) {
            cached = new VectorPainter(vector, density.toPx(vector.defaultWidth), density.toPx(vector.defaultHeight));
            composer.g0(cached);
        }
        return (Painter) cached;
    }

    /** Draws the vector scaled to the bounds, tinted by the filter's colour when there is one. */
    static final class VectorPainter extends Painter {
        final ImageVector vector;
        final long size;

        VectorPainter(ImageVector vector, float width, float height) {
            this.vector = vector;
            this.size = PackedValues.pack(width, height);
        }

        @Override
        public long e() {
            return size;
        }

        @Override
        public void draw(DrawContext scope, float alpha, TintFilter colorFilter) {
            // A filter's colour wins over the vector's own tint.
            long tint = colorFilter != null ? colorFilter.color : vector.tintColor;
            vector.draw(scope, tint, alpha, scope.getLayoutDirection() == LayoutDirection.Rtl);
        }
    }
}
