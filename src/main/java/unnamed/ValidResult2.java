/*
 * Holds the values of a successful validation. Equality and hashCode delegate to the map, so two
 * results with the same entries are equal whatever their insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ValidResult2 implements ValidationResult {
    public final LinkedHashMap values;

    public ValidResult2(LinkedHashMap values) {
        this.values = values;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValidResult2) {
                return this.values.equals(((ValidResult2) obj).values);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Valid(values=" + this.values + ")";
    }
}
