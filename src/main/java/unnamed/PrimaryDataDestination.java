package unnamed;

import com.zapret2.app.R;

/** The hostlists screen; the parent of the hostlist content detail route. */
public final class PrimaryDataDestination extends NavDestination {
    public static final PrimaryDataDestination INSTANCE = new PrimaryDataDestination();

    private PrimaryDataDestination() {
        super("hostlists", R.string.nav_hostlists, new NavIcon("list", "M3,13h2v-2L3,11v2zM3,17h2v-2L3,15v2zM3,9h2L5,7L3,7v2zM7,13h14v-2L7,11v2zM7,17h14v-2L7,15v2zM7,7v2h14L21,7L7,7z"));
    }
}
