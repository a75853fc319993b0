package unnamed;

import com.zapret2.app.R;

/** The hostlists screen; the parent of the hostlist content detail route. */
public final class PrimaryDataDestination extends NavDestination {
    /**
     * The one instance; the private constructor below prevents any other.
     */
    public static final PrimaryDataDestination INSTANCE = new PrimaryDataDestination();

    private PrimaryDataDestination() {
        super("hostlists", R.string.nav_hostlists, new NavIcon("list", "M3,8h18v8H3z"));
    }
}
