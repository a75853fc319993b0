package unnamed;

import com.zapret2.app.R;

/** The hosts and DNS editor, reached from the "more" sheet. */
public final class SecondaryDataDestination extends NavDestination {
    /**
     * This is the only instance, as the constructor is private.
     */
    public static final SecondaryDataDestination INSTANCE = new SecondaryDataDestination();

    private SecondaryDataDestination() {
        super("hosts", R.string.nav_hosts, new NavIcon("dns", "M8,3h8l5,5v8l-5,5h-8l-5,-5v-8z"));
    }
}
