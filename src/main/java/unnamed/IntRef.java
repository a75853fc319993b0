/*
 * Mutable int holder that starts at zero; toString shows the value and the object's hash in base
 * 16.
 */
package unnamed;

public final class IntRef implements java.io.Serializable {
    public int element = 0;

    public final String toString() {
        int hashCode = hashCode();
        UiHelpers2.checkRadix(16);
        return "IntRef(element = " + this.element + ")@" + Integer.toString(hashCode, 16);
    }
}
