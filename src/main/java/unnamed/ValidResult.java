/*
 * Immutable wrapper that marks a validation as valid and carries its report. Equality and hash
 * delegate to the report, and the text shows it as Valid(report=...).
 */
package unnamed;

public final class ValidResult implements ValidationResult {
    public final ValidationReport report;

    public ValidResult(ValidationReport report) {
        super();
        this.report = report;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidResult)) {
            return false;
        }
        ValidResult other = (ValidResult) obj;
        return this.report.equals(other.report);
    }

    @Override
    public final int hashCode() {
        return this.report.hashCode();
    }

    @Override
    public final String toString() {
        return "Valid(report=" + this.report + ")";
    }
}
