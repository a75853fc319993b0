/*
 * Immutable string content compared by value. equals and hashCode use only value, and toString
 * prints Content(value=...). The same string reference is also kept in text.
 */
package unnamed;

public final class TextContent implements ContentSource {
    public final String value;
    /** The same string under the name a text field's state reads it (StateUpdateAction). */
    public final String text;

    public TextContent(String value) {
        this.value = value;
        this.text = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first, so an instance always equals itself.
        if (this != obj) {
            if ((obj instanceof TextContent) && this.value.equals(((TextContent) obj).value)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same field as equals, so equal contents hash alike.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtil.concat("Content(value=", this.value, ")");
    }
}
