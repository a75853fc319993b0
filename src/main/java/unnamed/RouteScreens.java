package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.zapret2.app.R;

/**
 * The screen of each route: the host calls content for the entry on top of the back stack (with
 * the entry provided as the store owner, so a screen's view models live as long as the entry). A
 * route whose screen is not written yet shows its destination's title.
 */
public final class RouteScreens {
    /**
     * Mixed with each route's hash to give each route its own group key.
     */
    private static final int KEY = 0x52_5363;

    private RouteScreens() {
    }

    /** Composes the screen of the entry's destination. */
    public static void content(BackStackEntry entry, NavigationController nav, Composer c, int changed) {
        String route = entry.destination.route;
        // Each route gets its own replaceable group, so switching screens does not reuse the
        // previous screen's slots.
        c.startReplaceGroup(KEY ^ route.hashCode());
        switch (route) {
            case "about":
                AboutScreenKt.AboutScreen(0, c);
                break;
            case "strategy":
                AboutScreenKt.StrategyScreen(0, c);
                break;
            case "presets":
                PresetsScreen.content(RouteScreens.viewModel(AutostartService.class, entry, c), nav, c, 0);
                break;
            case "control":
                ControlScreen.content(RouteScreens.viewModel(ControlViewModel.class, entry, c), nav, c, 0);
                break;
            // The case strings are route patterns as declared, with placeholders left unfilled.
            case "hostlist_content/{id}":
                HostlistContentScreen.content(RouteScreens.viewModel(HostlistEditor.class, entry, c), nav, c, 0);
                break;
            case "hosts":
                DnsScreen.content(RouteScreens.viewModel(HostsViewModel.class, entry, c), nav, c, 0);
                break;
            case "profiles":
                ProfilesScreen.content(RouteScreens.viewModel(ProfilesViewModel.class, entry, c), nav, c, 0);
                break;
            case "hostlists":
                HostlistsScreen.content(RouteScreens.viewModel(HostlistsScreenModel.class, entry, c), nav, c, 0);
                break;
            case "logs":
                UiHelpers2.logsScreen(0, c);
                break;
            case Types.HOSTS_EDITOR_ROUTE:
                // The editor closes by popping the back stack; no result is passed back.
                UiHelpers2.hostsScreen(() -> {
                    nav.popBackStack();
                    return Unit.INSTANCE;
                }, c, 0);
                break;
            default:
                // Any route without a case shows its title, and titleRes throws when no
                // destination declares that route.
                titleOnly(entry, c);
                break;
        }
        // Closes the group opened above on every path, including the default.
        c.endGroup(false);
    }

    /** The view model of the class for the entry: made on first use, cleared when the entry is destroyed. */
    @SuppressWarnings("unchecked")
    public static <T> T viewModel(Class<T> modelClass, BackStackEntry entry, Composer c) {
        return (T) ViewModelLookup.obtain(modelClass, entry, entry.factory, entry.extras, c);
    }

    /** The title of the destination answering the route pattern (the top bar's and the placeholder's). */
    public static int titleRes(String routePattern) {
        // These two routes are checked before the grouped list, so their titles win even if the
        // list also holds them.
        if (Types.HOSTLIST_CONTENT_ROUTE.equals(routePattern)) {
            return R.string.nav_hostlist_content;
        }
        if (Types.HOSTS_EDITOR_ROUTE.equals(routePattern)) {
            return R.string.hosts_editor_title;
        }
        for (Object destination : NavDestination.GROUPED_DESTINATIONS) {
            if (((NavDestination) destination).route.equals(routePattern)) {
                return ((NavDestination) destination).titleRes;
            }
        }
        // Thrown during composition when titleOnly gets a route that no destination declares.
        throw new IllegalArgumentException("No destination answers the route " + routePattern);
    }

    /** The destination's title centred on the screen, for a route whose screen is not in the app yet. */
    private static void titleOnly(BackStackEntry entry, Composer c) {
        ThemeValues theme = ThemeLocals.current(c);
        String title = StringResources.get(titleRes(entry.destination.route), c);
        // With an id argument the text reads "Title: 5"; without one, only the title is shown.
        Object id = entry.extras.arguments.get("id");
        String text = id != null ? title + ": " + id : title;
        BoxLayout.box(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), Alignment.CENTER, false, (Function2) (c2, ch) -> {
            DrawerItems.line(text, EmptyModifier.INSTANCE, theme.colors.onSurfaceVariant, theme.typography.titleLarge, (Composer) c2);
            return Unit.INSTANCE;
        }, c);
    }
}
