/*
 * Key pairing an inner SetBase with an index, equal to another IndexedKey only when both parts
 * match.
 */
package unnamed;

public final class IndexedKey extends SetBase {
    public final SetBase inner;
    public final int index;

    public IndexedKey(SetBase setBase, int i) {
        this.inner = setBase;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IndexedKey) {
            IndexedKey indexedKey = (IndexedKey) obj;
            if (indexedKey.inner.equals(this.inner) && indexedKey.index == this.index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // An inner hash of 7 with index 2 gives 7 + 62 = 69; keys that are equal therefore share a
        // hash.
        return this.inner.hashCode() + (this.index * 31);
    }
}
