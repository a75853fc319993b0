package unnamed;

/**
 * One entry of a module's runtime manifest: its type (immutable-exec, installed-exec, abi-exec...)
 * and the path it names. Equal when both are.
 */
public final class ManifestEntry {
    public final String type;
    public final String path;

    public ManifestEntry(String type, String path) {
        this.type = type;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        // Both type and path must be non-null, since equals and hashCode call methods on them.
        return other instanceof ManifestEntry && type.equals(((ManifestEntry) other).type) && path.equals(((ManifestEntry) other).path);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal entries hash alike.
        return type.hashCode() * 31 + path.hashCode();
    }

    @Override
    public String toString() {
        return "ManifestEntry(type=" + type + ", path=" + path + ")";
    }
}
