package unnamed;

/** The content colour local under the shrunk files' name (a); its value is a boxed ColorValue. */
public final class ContentColorLocal {
    /**
     * This is the very instance of ContentKeys.CONTENT, so consuming either one reads the same
     * value.
     */
    public static final ProvidedLocal a = ContentKeys.CONTENT;

    private ContentColorLocal() {
    }
}
