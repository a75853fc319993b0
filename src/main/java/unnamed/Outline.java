package unnamed;

/**
 * The outline of a shape at a size: a rectangle, a rounded rectangle, or any path. Backgrounds,
 * borders, clips and shadows draw or clip to it.
 */
public abstract class Outline {
    /**
     * The private constructor means only the three nested kinds can extend Outline.
     */
    private Outline() {
    }

    /** The smallest rectangle holding the outline. */
    public abstract Rect2 getBounds();

    /** Adds the outline to a path (for clipping or drawing it as a path). */
    public abstract void addTo(PlatformPath path);

    /** The outline as a path of its own. */
    public PlatformPath toPath() {
        // Each call builds a new path, so a caller may change the returned path without touching
        // the outline.
        PlatformPath path = PlatformPath.create();
        addTo(path);
        return path;
    }

    /** A plain rectangle. */
    public static final class Rectangle extends Outline {
        public final Rect2 rect;

        public Rectangle(Rect2 rect) {
            this.rect = rect;
        }

        @Override
        public Rect2 getBounds() {
            // The stored rect itself is returned, not a copy made here.
            return this.rect;
        }

        @Override
        public void addTo(PlatformPath path) {
            path.addRect(this.rect);
        }

        @Override
        public boolean equals(Object other) {
            // Only Rectangle compares by value. Rounded and Generic keep identity equality.
            return other instanceof Rectangle && ((Rectangle) other).rect.equals(this.rect);
        }

        @Override
        public int hashCode() {
            return this.rect.hashCode();
        }
    }

    /** A rectangle with rounded corners. */
    public static final class Rounded extends Outline {
        public final RoundedBounds roundRect;

        public Rounded(RoundedBounds roundRect) {
            this.roundRect = roundRect;
        }

        @Override
        public Rect2 getBounds() {
            // The bounds are the round rect's four edges. The corner radii do not shrink them.
            return new Rect2(this.roundRect.left, this.roundRect.top, this.roundRect.right, this.roundRect.bottom);
        }

        @Override
        public void addTo(PlatformPath path) {
            path.addRoundRect(this.roundRect);
        }
    }

    /** Any other outline, as a path. */
    public static final class Generic extends Outline {
        public final PlatformPath path;

        public Generic(PlatformPath path) {
            this.path = path;
        }

        @Override
        public Rect2 getBounds() {
            android.graphics.RectF bounds = new android.graphics.RectF();
            // The bounds are computed from the path on every call, so changes to the path show up
            // in the next result.
            this.path.path.computeBounds(bounds, true);
            return new Rect2(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }

        @Override
        public void addTo(PlatformPath target) {
            // This path is appended to target with no offset, and what target already holds stays.
            target.path.addPath(this.path.path);
        }
    }
}
