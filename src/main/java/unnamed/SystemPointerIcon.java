package unnamed;

/**
 * A pointer icon of the platform's own set, named by its android.view.PointerIcon type constant
 * (1000 is the default arrow, 1002 the hand, 1008 the text beam...). Two specs are equal when the
 * types are.
 */
public final class SystemPointerIcon implements PointerIconValue {
    public final int type;

    public SystemPointerIcon(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so instanceof admits no subclass that could break symmetry.
        return other instanceof SystemPointerIcon && ((SystemPointerIcon) other).type == this.type;
    }

    @Override
    public int hashCode() {
        // The type itself is the hash, which matches equals, since equals compares type alone.
        return this.type;
    }

    @Override
    public String toString() {
        return "SystemPointerIcon(type=" + this.type + ")";
    }
}
