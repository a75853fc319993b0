package unnamed;

import com.zapret2.app.R;

/** The about screen, reached from the "more" sheet. */
public final class SecondarySystemDestination extends NavDestination {
    public static final SecondarySystemDestination INSTANCE = new SecondarySystemDestination();

    private SecondarySystemDestination() {
        super("about", R.string.nav_about, new NavIcon("info", "M12,2C6.48,2 2,6.48 2,12s4.48,10 10,10 10,-4.48 10,-10S17.52,2 12,2zM13,17h-2v-6h2v6zM13,9h-2L11,7h2v2z"));
    }
}
