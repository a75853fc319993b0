package unnamed;

import com.zapret2.app.R;

/** The control screen: service state, start and stop, module and update; the start destination. */
public final class PrimaryMainDestination extends NavDestination {
    /**
     * The one instance; the private constructor keeps any other from being created.
     */
    public static final PrimaryMainDestination INSTANCE = new PrimaryMainDestination();

    private PrimaryMainDestination() {
        super("control", R.string.nav_control, new NavIcon("power", "M4,4h16v16H4z"));
    }
}
