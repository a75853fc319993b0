/*
 * Wraps an error value. equals and hashCode delegate to it, so a null error throws
 * NullPointerException there except when equals compares an instance with itself.
 */
package unnamed;

public final class SchemaFailure {
    public final Object error;

    public SchemaFailure(Object error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SchemaFailure)) {
            return false;
        }
        SchemaFailure schemaFailure = (SchemaFailure) other;
        return error.equals(schemaFailure.error);
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "UnsupportedSchema(error=" + error + ")";
    }
}
