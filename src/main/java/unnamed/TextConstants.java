/*
 * Sample strings: one line of ten H characters, and two such lines joined by a newline.
 */
package unnamed;

public abstract class TextConstants {
    public static final String base = StringUtils.repeat("H", 10);
    public static final String doubled = TextConstants.base + "\n" + TextConstants.base;
}
