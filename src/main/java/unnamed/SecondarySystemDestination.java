package unnamed;

import com.zapret2.app.R;

/** The about screen, reached from the "more" sheet. */
public final class SecondarySystemDestination extends NavDestination {
    /**
     * This is the only instance, as the constructor is private.
     */
    public static final SecondarySystemDestination INSTANCE = new SecondarySystemDestination();

    private SecondarySystemDestination() {
        super("about", R.string.nav_about, new NavIcon("info", "M12,3L21,10V21H3V10z"));
    }
}
