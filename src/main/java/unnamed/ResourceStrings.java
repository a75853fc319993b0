package unnamed;

/** String resources under the name the empty-state screens use (see StringResources). */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String get(int id, Composer composer) {
        // Delegates unchanged, so both names always give the same text.
        return StringResources.getString(id, composer);
    }
}
