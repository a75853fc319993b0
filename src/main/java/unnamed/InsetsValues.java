/*
 * Immutable holder of four integer insets in left, top, right, bottom order. Equality covers all
 * four, the hash uses 31 as its multiplier, and toString gives readable text.
 */
package unnamed;

public final class InsetsValues {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int n, int n2, int n3, int n4) {

        this.left = n;
        this.top = n2;
        this.right = n3;
        this.bottom = n4;
    }

    public final boolean equals(Object object) {

        if (this == object) {
            return true;
        }
        if (!(object instanceof InsetsValues)) {
            return false;
        }
        object = (InsetsValues)object;
        if (this.left != ((InsetsValues)object).left) {
            return false;
        }
        if (this.top != ((InsetsValues)object).top) {
            return false;
        }
        if (this.right != ((InsetsValues)object).right) {
            return false;
        }
        return this.bottom == ((InsetsValues)object).bottom;
    }

    public final int hashCode() {

        // Example: left 1, top 2, right 3, bottom 4 gives ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    public final String toString() {

        // right and bottom are appended after whatever builderOf returns for the first labels and
        // values.
        StringBuilder stringBuilder = HashUtil.builderOf("InsetsValues(left=", this.left, ", top=", this.top, ", right=");
        stringBuilder.append(this.right);
        stringBuilder.append(", bottom=");
        stringBuilder.append(this.bottom);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
