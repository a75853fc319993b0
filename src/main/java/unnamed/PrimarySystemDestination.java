package unnamed;

import com.zapret2.app.R;

/** The logs screen: command log and module logs. */
public final class PrimarySystemDestination extends NavDestination {
    /**
     * Single shared instance; the private constructor below rules out any other.
     */
    public static final PrimarySystemDestination INSTANCE = new PrimarySystemDestination();

    private PrimarySystemDestination() {
        super("logs", R.string.nav_logs, new NavIcon("article", "M8,3h8v18H8z"));
    }
}
