package unnamed;

/**
 * Holds one schema value.
 */
public final class SchemaHolder {
    public final pv1 schema;

    public SchemaHolder(pv1 schema) {
        this.schema = schema;
    }
}
