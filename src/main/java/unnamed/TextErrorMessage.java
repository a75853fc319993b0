package unnamed;

/**
 * A message carrying literal text, such as a sanitized diagnostic read from the device.
 */
public final class TextErrorMessage extends ErrorMessage {
    /**
     * The text goes to ErrorMessage as given, with nothing added.
     */
    public TextErrorMessage(String text) {
        super(text);
    }
}
