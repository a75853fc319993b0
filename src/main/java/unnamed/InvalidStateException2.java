/*
 * Unchecked IllegalStateException subtype with no extra fields or constructors.
 */
package unnamed;

public final class InvalidStateException2 extends IllegalStateException {
}
