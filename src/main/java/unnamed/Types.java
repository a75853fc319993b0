package unnamed;

/**
 * Route kinds: detail routes sit below a destination (the hostlist content editor below hostlists,
 * the hosts file editor below hosts and DNS).
 */
public final class Types {
    public static final String HOSTLIST_CONTENT_PREFIX = "hostlist_content/";
    public static final String HOSTLIST_CONTENT_ROUTE = HOSTLIST_CONTENT_PREFIX + "{id}";
    public static final String HOSTS_EDITOR_ROUTE = "hosts/editor";

    private Types() {
    }

    public static boolean isDetailRoute(String route) {
        // Any route that starts with "hostlist_content/" counts, e.g. "hostlist_content/7", while
        // the hosts editor must match exactly. Null is never a detail route.
        return route != null && (route.startsWith(HOSTLIST_CONTENT_PREFIX) || route.equals(HOSTS_EDITOR_ROUTE));
    }

    /** The destination a detail route sits below. */
    public static String parentRoute(String route) {
        // Every route except the hosts editor maps to the primary destination, including
        // non-detail routes and null.
        return HOSTS_EDITOR_ROUTE.equals(route) ? SecondaryDataDestination.INSTANCE.route : PrimaryDataDestination.INSTANCE.route;
    }

    /** A spacer of the given modifier's size, as the screens' layout code calls it. */
    public static void spacer(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
