/*
 * Value holder pairing a file name with its content, with field-by-field equality, a matching hash
 * and a readable string form.
 */
package unnamed;

public final class ActivePresetSource {
    public final String fileName;
    public final String content;

    public ActivePresetSource(String fileName, String content) {
        this.fileName = fileName;
        this.content = content;
    }

    public final boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof ActivePresetSource)) {
                return false;
            }

            ActivePresetSource that = (ActivePresetSource) other;
            // Two sources are equal when both fields match; comparing an instance with itself
            // short-circuits to true.
            if(!PathUtils.areEqual(this.fileName, that.fileName) || !this.content.equals(that.content)) {
                return false;
            }
        }

        return true;
    }

    public final int hashCode() {
        // Combines the two hashes as the content hash plus 31 times the file name hash, so sources
        // with equal fields always hash alike.
        return this.content.hashCode() + this.fileName.hashCode() * 31;
    }

    public final String toString() {
        return HashUtil.concat5("ActivePresetSource(fileName=", this.fileName, ", content=", this.content, ")");
    }
}
