/*
 * Four packed colour values, one for each corner. Equality goes through ColorValue.same on each
 * corner in turn and stops at the first mismatch.
 */
package unnamed;

public final class QuadColors {

    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    public QuadColors(long l, long l2, long l3, long l4) {

        this.topLeft = l;
        this.topRight = l2;
        this.bottomRight = l3;
        this.bottomLeft = l4;
    }

    public final boolean equals(Object object) {

        if (this == object) return true;
        if (object == null) return false;
        if (!(object instanceof QuadColors)) {
            return false;
        }
        object = (QuadColors)object;
        if (!ColorValue.same(this.topLeft, ((QuadColors)object).topLeft)) {
            return false;
        }
        if (!ColorValue.same(this.topRight, ((QuadColors)object).topRight)) {
            return false;
        }
        if (!ColorValue.same(this.bottomRight, ((QuadColors)object).bottomRight)) {
            return false;
        }
        return ColorValue.same(this.bottomLeft, ((QuadColors)object).bottomLeft);
    }

    public final int hashCode() {

        // The hash starts from topLeft times 31, folds in topRight and then bottomRight through
        // HashUtil.combineLong with multiplier 31, and adds the hash of bottomLeft last with no
        // further multiply.
        return Long.hashCode(this.bottomLeft) + HashUtil.combineLong(HashUtil.combineLong(Long.hashCode(this.topLeft) * 31, 31, this.topRight), 31, this.bottomRight);
    }
}
