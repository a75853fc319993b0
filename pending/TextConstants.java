package unnamed;

public abstract class TextConstants {
    public static final String base = StringPrefixChecker.value();
    /**
     * The base text repeated on two lines, joined by a newline.
     */
    public static final String doubled = TextConstants.base + "\n" + TextConstants.base;
}
