/*
 * Immutable value holding a file, its binary directory name and an archive SHA-256 string, with
 * equality over all three fields.
 */
package unnamed;

import java.io.File;

public final /* data */ class ValidatedArtifact {
    public final File file;
    public final String binaryDirectory;
    public final String archiveSha256;

    public ValidatedArtifact(File file, String binaryDirectory, String archiveSha256) {
        this.file = file;
        this.binaryDirectory = binaryDirectory;
        this.archiveSha256 = archiveSha256;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ValidatedArtifact) {
            ValidatedArtifact artifact = (ValidatedArtifact) other;
            // file and archiveSha256 go through PathUtils.areEqual, while binaryDirectory calls
            // equals directly and so must not be null.
            if (PathUtils.areEqual(this.file, artifact.file)
                    && this.binaryDirectory.equals(artifact.binaryDirectory)
                    && PathUtils.areEqual(this.archiveSha256, artifact.archiveSha256)) {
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
        // Combines the file and binaryDirectory hashes through HashUtil.mixHash, then adds the
        // archive hash; all three fields are dereferenced, so none may be null.
        int hash = HashUtil.mixHash(this.file.hashCode() * 31, 31, this.binaryDirectory);
        return this.archiveSha256.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The output is labelled ValidatedModuleArtifact rather than with the class name.
        StringBuilder builder = new StringBuilder("ValidatedModuleArtifact(file=");
        builder.append(this.file);
        builder.append(", binaryDirectory=");
        builder.append(this.binaryDirectory);
        builder.append(", archiveSha256=");
        return HashUtil.appendAndClose(builder, this.archiveSha256, ")");
    }
}
