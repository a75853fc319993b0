package unnamed;

import com.zapret2.app.R;

/** The logs screen: command log and module logs. */
public final class PrimarySystemDestination extends NavDestination {
    public static final PrimarySystemDestination INSTANCE = new PrimarySystemDestination();

    private PrimarySystemDestination() {
        super("logs", R.string.nav_logs, new NavIcon("article", "M19,3H5C3.9,3 3,3.9 3,5v14c0,1.1 0.9,2 2,2h14c1.1,0 2,-0.9 2,-2V5C21,3.9 20.1,3 19,3zM14,17H7v-2h7V17zM17,13H7v-2h10V13zM17,9H7V7h10V9z"));
    }
}
