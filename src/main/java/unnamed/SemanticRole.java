/*
 * Wraps an integer role code and compares, hashes and prints it by that code alone.
 */
package unnamed;

/** The kind of control a node is, for accessibility: 0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image, 6 dropdown list. */
public final class SemanticRole implements AccessibilityRole {
    public final int value;

    public SemanticRole(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Two roles are equal whenever their codes match, whatever the instances.
        return other instanceof SemanticRole && ((SemanticRole) other).value == value;
    }

    @Override
    public int hashCode() {
        // The code itself is the hash, so equal roles hash alike.
        return value;
    }

    @Override
    public String toString() {
        switch (value) {
            case 0:
                return "Button";
            case 1:
                return "Checkbox";
            case 2:
                return "Switch";
            case 3:
                return "RadioButton";
            case 4:
                return "Tab";
            case 5:
                return "Image";
            case 6:
                return "DropdownList";
            default:
                // Codes outside 0 to 6, negative ones included, print as Unknown.
                return "Unknown";
        }
    }
}
