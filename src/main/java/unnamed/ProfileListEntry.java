/*
 * Immutable value pairing a profile's file name with its relative path; two entries are equal when
 * both fields match, and the hash is the fileName hash times 31 plus the relativePath hash.
 */
package unnamed;

public final class ProfileListEntry {
    public final String fileName;
    public final String relativePath;

    public ProfileListEntry(String fileName, String relativePath) {
        this.fileName = fileName;
        this.relativePath = relativePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ProfileListEntry) {
            ProfileListEntry entry = (ProfileListEntry) other;
            // fileName goes through PathUtils.areEqual while relativePath calls equals directly,
            // so relativePath must not be null here, and hashCode needs both fields non-null.
            if (PathUtils.areEqual(this.fileName, entry.fileName)
                    && this.relativePath.equals(entry.relativePath)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.fileName.hashCode() * 31;
        return this.relativePath.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return HashUtil.concat5("ProfileListEntry(fileName=", this.fileName, ", relativePath=", this.relativePath, ")");
    }
}
