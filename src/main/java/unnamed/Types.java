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

    /** A spacer of the given modifier's size, as the screens' layout code calls it. */
    public static void spacer(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
