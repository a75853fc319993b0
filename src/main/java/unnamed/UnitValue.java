package unnamed;

/** Holds kotlin's Unit for the files that name it UnitValue. */
public final class UnitValue {
    /**
     * The same object as kotlin.Unit.INSTANCE, so identity checks against Unit hold.
     */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
