/*
 * Fill modifier element holding a direction and a fraction. create() builds a FillNode from them,
 * and update() copies both onto an existing node and invalidates its measurement so the next
 * layout uses the new values. equals and hashCode compare both fields.
 */
package unnamed;

/**
 * Modifier element making the content fill a fraction of the parent's maximum width, height or
 * both (fillMaxWidth / fillMaxHeight / fillMaxSize).
 */
public final class FillModifier extends ElementNode implements FillModifierType {
    /**
     * FillNode tests the direction by exclusion: VERTICAL fills only the height, HORIZONTAL only
     * the width, and BOTH or any other value fills both.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int BOTH = 2;

    public final int direction;
    public final float fraction;

    public FillModifier(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public ElementState create() {
        return new FillNode(direction, fraction);
    }

    @Override
    public void update(ElementState node) {
        FillNode fill = (FillNode) node;
        fill.direction = direction;
        fill.fraction = fraction;
        fill.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FillModifier && ((FillModifier) other).direction == direction
                && ((FillModifier) other).fraction == fraction;
    }

    @Override
    public int hashCode() {
        return direction * 31 + Float.hashCode(fraction);
    }
}
