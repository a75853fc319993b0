/*
 * Pair of indices for a selector inside a profile; two targets are equal when both values match.
 */
package unnamed;

public final class ProfileSelectorTarget {

    public final int profileIndex;
    public final int selectorIndex;

    public ProfileSelectorTarget(int n, int n2) {

        this.profileIndex = n;
        this.selectorIndex = n2;
    }

    public final boolean equals(Object object) {

        if (this == object) return true;
        if (!(object instanceof ProfileSelectorTarget)) {
            return false;
        }
        object = (ProfileSelectorTarget)object;
        if (this.profileIndex != ((ProfileSelectorTarget)object).profileIndex) {
            return false;
        }
        return this.selectorIndex == ((ProfileSelectorTarget)object).selectorIndex;
    }

    public final int hashCode() {

        // Example: profile 2 with selector 5 hashes to 5 + 2*31 = 67, since Integer.hashCode
        // returns the value itself.
        return Integer.hashCode(this.selectorIndex) + Integer.hashCode(this.profileIndex) * 31;
    }

    public final String toString() {

        return HashUtil.format("ProfileSelectorTarget(profileIndex=", this.profileIndex, ", selectorIndex=", this.selectorIndex, ")");
    }
}
