/*
 * Immutable value for a run, holding start and end positions and a right-to-left flag; equality,
 * hashing and text all use these three fields.
 */
package unnamed;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        super();
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object arg) {
        if (this == arg) {
            return true;
        }
        if (!(arg instanceof BidiRun)) {
            return false;
        }
        BidiRun other = (BidiRun) arg;
        if (this.start != other.start) {
            return false;
        }
        if (this.end != other.end) {
            return false;
        }
        return this.isRtl == other.isRtl;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hashes Boolean gives true and false; start's hash times 31 and end
        // are then combined through HashUtil.mixIntHash.
        int hash = this.isRtl ? 1231 : 1237;
        return hash + (HashUtil.mixIntHash(this.end, ((Integer) this.start).hashCode() * 31, 0x1F));
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashUtil.builderOf("BidiRun(start=", this.start, ", end=", this.end, ", isRtl=");
        sb.append(this.isRtl);
        sb.append(")");
        return sb.toString();
    }
}
