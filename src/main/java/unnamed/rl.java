package unnamed;

/** stringResource under the shrunk files' name (G): the string of a resource id. */
public final class rl {
    private rl() {
    }

    public static String G(int resId, Composer composer) {
        return StringResources.getString(resId, composer);
    }
}
