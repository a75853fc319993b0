package unnamed;

/** String helpers of the app. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** The file name of a path: what follows its last '/'. */
    public static String parsePath(String path) {
        // With no '/', lastIndexOf gives -1 and the whole path comes back; a trailing '/' gives an
        // empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
