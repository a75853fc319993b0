package unnamed;

/**
 * The float components an animation works on: every animated type is turned into one of these by
 * its converter, and springs and tweens move each component on its own.
 */
public abstract class AnimationVector {
    /** A vector of the same size with every component 0. */
    public abstract AnimationVector newVector();

    public abstract int getSize();

    public abstract float get(int index);

    public abstract void set(float value, int index);

    /** Sets every component back to 0. */
    public void reset() {
        // reset and copy touch only the indexes 0 to getSize() − 1.
        int size = getSize();
        for (int i = 0; i < size; i++) {
            set(0.0f, i);
        }
    }

    /** A copy of this vector. */
    public AnimationVector copy() {
        // newVector gives zeros of the same size, and every component is then overwritten.
        AnimationVector copy = newVector();
        int size = getSize();
        for (int i = 0; i < size; i++) {
            copy.set(get(i), i);
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        // The classes must match exactly, so vectors of different classes are never equal, even
        // with the same components.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        AnimationVector vector = (AnimationVector) other;
        int size = getSize();
        for (int i = 0; i < size; i++) {
            if (vector.get(i) != get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        int size = getSize();
        for (int i = 0; i < size; i++) {
            // Example: components (a, b) hash to Float.hashCode(a) × 31 + Float.hashCode(b).
            hash = hash * 31 + Float.hashCode(get(i));
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("AnimationVector(");
        int size = getSize();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(get(i));
        }
        return text.append(')').toString();
    }
}
