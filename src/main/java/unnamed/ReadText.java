/*
 * Carries the text of a successful guarded read; results are equal and hash alike exactly when
 * their texts are equal.
 */
package unnamed;

/**
 * A guarded read that returned the file's text.
 */
public final class ReadText implements ReadResult {
    public final String text;

    public ReadText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReadText && ((ReadText) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        // Only the length is printed, which keeps the file's contents out of logs.
        return "ReadText(length=" + text.length() + ")";
    }
}
