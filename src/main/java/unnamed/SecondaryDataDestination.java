package unnamed;

import com.zapret2.app.R;

/** The hosts and DNS editor, reached from the "more" sheet. */
public final class SecondaryDataDestination extends NavDestination {
    public static final SecondaryDataDestination INSTANCE = new SecondaryDataDestination();

    private SecondaryDataDestination() {
        super("hosts", R.string.nav_hosts, new NavIcon("dns", "M20,13L4,13c-0.55,0 -1,0.45 -1,1v6c0,0.55 0.45,1 1,1h16c0.55,0 1,-0.45 1,-1v-6c0,-0.55 -0.45,-1 -1,-1zM7,19c-1.1,0 -2,-0.9 -2,-2s0.9,-2 2,-2 2,0.9 2,2 -0.9,2 -2,2zM20,3L4,3c-0.55,0 -1,0.45 -1,1v6c0,0.55 0.45,1 1,1h16c0.55,0 1,-0.45 1,-1L21,4c0,-0.55 -0.45,-1 -1,-1zM7,9c-1.1,0 -2,-0.9 -2,-2s0.9,-2 2,-2 2,0.9 2,2 -0.9,2 -2,2z"));
    }
}
