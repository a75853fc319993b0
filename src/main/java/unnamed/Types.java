package unnamed;

/** Route kinds: detail routes sit below a destination (the hostlist content editor below hostlists). */
public final class Types {
    public static final String HOSTLIST_CONTENT_PREFIX = "hostlist_content/";
    public static final String HOSTLIST_CONTENT_ROUTE = HOSTLIST_CONTENT_PREFIX + "{id}";

    private Types() {
    }

    public static boolean isDetailRoute(String route) {
        return route != null && route.startsWith(HOSTLIST_CONTENT_PREFIX);
    }
}
