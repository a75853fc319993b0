/*
 * Failure value carrying one ValidationReason, usable wherever a ValidationResult or an
 * UpdateFailure is expected; equality and hash depend on the reason alone.
 */
package unnamed;

public final class ValidationFailure implements ValidationResult, UpdateFailure {
    public final ValidationReason reason;

    public ValidationFailure(ValidationReason reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ValidationFailure) {
            ValidationFailure failure = (ValidationFailure) other;
            // Reasons are compared by reference with ==, not with equals.
            if (this.reason == failure.reason) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Validation(reason=" + this.reason + ")";
    }
}
