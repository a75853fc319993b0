/*
 * Record that pairs a provider with its value and flags. attached starts true and is the only
 * field that can change after construction.
 */
package unnamed;

public final class ProvidedValue {
    public final StateProducer provider;
    public final boolean isStatic;
    public final PreferenceStore state;
    public final LambdaFunction defaultFactory;
    public final boolean canOverride;
    public final Object value;
    public boolean attached;

    public ProvidedValue(StateProducer provider, Object value, boolean isStatic, PreferenceStore state, LambdaFunction defaultFactory, boolean canOverride) {
        this.provider = provider;
        this.isStatic = isStatic;
        this.state = state;
        this.defaultFactory = defaultFactory;
        this.canOverride = canOverride;
        this.value = value;
        this.attached = true;
    }

    public final Object getValue() {
        // A static entry reports null, whatever value it was built with.
        if (this.isStatic) {
            return null;
        }
        Object obj = this.value;
        // A non-static entry with a null value goes to ErrorReporter; null is returned only if
        // throwUnexpected returns.
        if (obj == null) {
            ErrorReporter.reportError("Unexpected form of a provided value");
            ErrorReporter.throwUnexpected();
            return null;
        }
        return obj;
    }
}
