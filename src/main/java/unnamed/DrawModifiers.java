package unnamed;

/**
 * Modifier.drawWithCache: the build block runs with a CacheScope (the size and direction being
 * drawn at) and returns the draw block, a LambdaFunction that gets the DrawContext and calls
 * drawContent() itself. The draw block is kept, and the build block only runs again when the
 * size or the layout direction changes, or when the modifier gets another build block.
 */
public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static Modifier drawWithCache(Modifier modifier, LambdaFunction onBuildDrawCache) {
        return modifier.then(new CacheDrawElement(onBuildDrawCache));
    }

    /** What the build block sees: size (packed floats, px), layout direction and density. */
    public static final class CacheScope {
        public long size;
        public LayoutDirection layoutDirection;
        public float density;

        public float getWidth() {
            return PackedValues.x(size);
        }

        public float getHeight() {
            return PackedValues.y(size);
        }
    }

    static final class CacheDrawElement extends ElementNode {
        final LambdaFunction onBuildDrawCache;

        CacheDrawElement(LambdaFunction onBuildDrawCache) {
            this.onBuildDrawCache = onBuildDrawCache;
        }

        @Override
        public ElementState create() {
            return new CacheDrawNode(onBuildDrawCache);
        }

        @Override
        public void update(ElementState node) {
            CacheDrawNode cacheNode = (CacheDrawNode) node;
            // Compared by reference. A new build block clears the cached draw block and asks for a
            // redraw, so the next draw builds again.
            if (cacheNode.onBuildDrawCache != onBuildDrawCache) {
                cacheNode.onBuildDrawCache = onBuildDrawCache;
                cacheNode.drawBlock = null;
                cacheNode.invalidateDraw();
            }
        }

        @Override
        public boolean equals(Object other) {
            // Equal only for the same build block instance.
            return other instanceof CacheDrawElement && ((CacheDrawElement) other).onBuildDrawCache == onBuildDrawCache;
        }

        @Override
        public int hashCode() {
            return onBuildDrawCache.hashCode();
        }
    }

    static final class CacheDrawNode extends ElementState implements DrawingNode {
        LambdaFunction onBuildDrawCache;
        LambdaFunction drawBlock;
        private final CacheScope scope = new CacheScope();

        CacheDrawNode(LambdaFunction onBuildDrawCache) {
            this.onBuildDrawCache = onBuildDrawCache;
        }

        @Override
        public void draw(DrawContext drawContext) {
            long size = drawContext.getSize();
            LayoutDirection direction = drawContext.getLayoutDirection();
            // A rebuild happens only on the first draw, a size change, a direction change, or
            // after update cleared drawBlock. A density change alone reuses the cached block.
            if (drawBlock == null || size != scope.size || direction != scope.layoutDirection) {
                scope.size = size;
                scope.layoutDirection = direction;
                // Density is recorded only on a rebuild, so the scope may hold an older density.
                scope.density = drawContext.getDensityScale();
                // The build block must return a LambdaFunction; any other result throws
                // ClassCastException.
                drawBlock = (LambdaFunction) onBuildDrawCache.invoke(scope);
            }
            // The draw block calls drawContent itself; if it does not, the content is not drawn.
            drawBlock.invoke(drawContext);
        }
    }
}
