package unnamed;

/** Shrunk names: G stringResource (the string of a resource id), L an integer size as a float size. */
public final class StringResourceHelpers {
    private StringResourceHelpers() {
    }

    /**
     * Reads through StringResources, so the caller recomposes when the configuration changes.
     */
    public static String G(int resId, Composer composer) {
        return StringResources.getString(resId, composer);
    }

    /** A packed integer size as a packed float size. */
    public static long L(long intSize) {
        return SizeUtils.toSize(intSize);
    }
}
