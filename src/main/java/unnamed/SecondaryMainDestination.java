package unnamed;

import com.zapret2.app.R;

/** The profiles screen: the strategy profiles of the nfqws2 config, their order and scope. */
public final class SecondaryMainDestination extends NavDestination {
    /**
     * This is the single instance; the private constructor allows no other.
     */
    public static final SecondaryMainDestination INSTANCE = new SecondaryMainDestination();

    private SecondaryMainDestination() {
        super("profiles", R.string.nav_profiles, new NavIcon("tune", "M12,3L21,21H3z"));
    }
}
