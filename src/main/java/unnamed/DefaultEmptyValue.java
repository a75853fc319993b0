package unnamed;

/** The shared empty default value (DefaultDispatchHolder.DEFAULT), told apart by identity. */
public final class DefaultEmptyValue {
    public static final DefaultEmptyValue INSTANCE = new DefaultEmptyValue();

    /**
     * Private so that INSTANCE stays the only object and identity checks hold.
     */
    private DefaultEmptyValue() {
    }
}
