/*
 * An IllegalStateException subtype that adds no fields, constructors or behaviour.
 */
package unnamed;

public final class InvalidStateException extends IllegalStateException {
}
