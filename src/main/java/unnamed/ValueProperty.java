package unnamed;

/**
 * A read-only property taken as a value (receiver::property, kotlin's KProperty0): get reads it,
 * getValueCompat is the same read as a delegate makes it, getReflected is the property that
 * reflection describes (for a plain reference, the reference itself).
 */
public interface ValueProperty {
    Object get();

    Object getValueCompat();

    /**
     * This may return the object itself, so do not expect a distinct property.
     */
    ValueProperty getReflected();
}
