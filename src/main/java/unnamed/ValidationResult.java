package unnamed;

/**
 * Outcome of validating a downloaded artifact: a valid report or a ValidationFailure.
 */
public interface ValidationResult {
}
