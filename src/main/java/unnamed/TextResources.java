package unnamed;

/** String resources under the name the bottom sheet uses (see StringResources). */
public final class TextResources {
    private TextResources() {
    }

    /**
     * This gives the same result as StringResources.getString for the same id and composer.
     */
    public static String string(int id, Composer composer) {
        return StringResources.getString(id, composer);
    }
}
