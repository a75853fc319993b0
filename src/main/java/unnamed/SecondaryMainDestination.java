package unnamed;

import com.zapret2.app.R;

/** The profiles screen: the strategy profiles of the nfqws2 config, their order and scope. */
public final class SecondaryMainDestination extends NavDestination {
    public static final SecondaryMainDestination INSTANCE = new SecondaryMainDestination();

    private SecondaryMainDestination() {
        super("profiles", R.string.nav_profiles, new NavIcon("tune", "M3,17v2h6v-2L3,17zM3,5v2h10L13,5L3,5zM13,21v-2h8v-2h-8v-2h-2v6h2zM7,9v2L3,11v2h4v2h2L9,9L7,9zM21,13v-2L11,11v2h10zM15,9h2L17,7h4L21,5h-4L17,3h-2v6z"));
    }
}
