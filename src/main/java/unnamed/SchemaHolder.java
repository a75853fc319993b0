/*
 * Immutable box holding one schema object, compared by identity.
 */
package unnamed;

public final class SchemaHolder {
    public final Object schema;

    public SchemaHolder(Object schema) {
        this.schema = schema;
    }
}
