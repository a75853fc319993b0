/*
 * Value holder for a name and a list of entries, compared field by field and hashed consistently
 * with that comparison.
 */
package unnamed;

import java.util.List;

public final class DirectService {
    public final String name;
    public final List entries;

    public DirectService(String name, List entries) {
        this.name = name;
        this.entries = entries;
    }

    public final boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof DirectService)) {
                return false;
            }

            DirectService that = (DirectService)other;
            // The entry lists match only when List.equals agrees, which for standard lists means
            // the same elements in the same order.
            if(!PathUtils.areEqual(this.name, that.name) || !this.entries.equals(that.entries)) {
                return false;
            }
        }

        return true;
    }
    public final int hashCode() {
        // The hash is the entries hash plus 31 times the name hash.
        return this.entries.hashCode() + this.name.hashCode() * 31;
    }

    public final String toString() {
        return "DirectService(name=" + this.name + ", entries=" + this.entries + ")";
    }
}
