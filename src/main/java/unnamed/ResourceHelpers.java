package unnamed;

/** String resources under the name the control screen uses (see StringResources). */
public final class ResourceHelpers {
    private ResourceHelpers() {
    }

    public static String stringResource(int id, Composer composer) {
        // Delegates unchanged, so both names always give the same text.
        return StringResources.getString(id, composer);
    }
}
