package unnamed;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.zapret2.app.R;

/**
 * The app's root content: a modal navigation drawer listing every destination group, over a
 * scaffold with the top bar (the current destination's title, a menu button that opens the
 * drawer), the host showing the screen of the entry on top of the back stack, and the navigation
 * bar (the top-level destinations and "more", which raises the sheet of the other destinations).
 * Back presses dismiss an open sheet, else go through a BackPressHandler installed on the activity
 * after every pass.
 */
public final class AppRoot {
    /**
     * The composer matches this restart group across passes by this key. It must stay fixed and
     * differ from other groups at this level.
     */
    private static final int KEY = 0x41_5274;
    private static final NavIcon MENU_ICON = new NavIcon("menu", "M3,6h18v2H3z M3,11h18v2H3z M3,16h18v2H3z");
    private static final NavIcon MORE_ICON = new NavIcon("more", "M4,10h4v4H4z M10,10h4v4h-4z M16,10h4v4h-4z");
    /** Text defaults of the bar title: all but the text and max lines, so the bar's style applies. */
    private static final int TITLE_DEFAULTS = (1 << 1) | (1 << 2) | (1 << 3) | (1 << 7) | (1 << 10) | (1 << 11) | (1 << 12)
            | (1 << 14) | (1 << 17);

    private AppRoot() {
    }

    /**
     * Gives the controller one destination per route (every grouped destination, the hostlist
     * content and the hosts file editor), opens the start route, and returns the root content for
     * the host view.
     */
    public static Function2 install(HostActivity activity, NavigationController nav) {
        for (Object destination : NavDestination.GROUPED_DESTINATIONS) {
            addRoute(nav, ((NavDestination) destination).route);
        }
        addRoute(nav, Types.HOSTLIST_CONTENT_ROUTE);
        addRoute(nav, Types.HOSTS_EDITOR_ROUTE);
        // The start route is pushed only onto an empty back stack, so running install again on a
        // controller that has entries does not stack a second start screen.
        if (!nav.hasEntries()) {
            nav.navigate(nav.startRoute);
        }
        return (Function2) (c, changed) -> {
            root(activity, nav, (Composer) c, (Integer) changed);
            return Unit.INSTANCE;
        };
    }

    private static void addRoute(NavigationController nav, String pattern) {
        nav.addDestination(pattern, (SlotContent) (entry, c, changed) -> {
            RouteScreens.content((BackStackEntry) entry, nav, (Composer) c, (Integer) changed);
            return Unit.INSTANCE;
        });
    }

    /** The root composable. */
    public static void root(HostActivity activity, NavigationController nav, Composer c, int changed) {
        // Paired with endRestartGroup at the end. Every path through this method must reach it.
        c.startRestartGroup(KEY);
        NavigationDrawer drawer = NavigationDrawer.remember(false, c);
        // cache with false computes each value once and keeps it across passes. The states, scope
        // and drawer therefore outlive recomposition.
        RememberedScope scope = (RememberedScope) c.cache(false, () -> ScopeFactory.rememberScope(c));
        LongState lastBackPress = (LongState) c.cache(false, () -> SnapshotStates.mutableLongStateOf(0L));
        MutableState exitHint = (MutableState) c.cache(false, () -> SnapshotStates.mutableStateOf(null));
        // A one-slot holder written from the side effect. Changing it triggers no recomposition,
        // and it records which hint was already shown.
        Object[] shownHint = (Object[]) c.cache(false, () -> new Object[1]);
        SheetStateHolder sheet = BottomSheetKt.rememberSheetState(c);
        // Choosing a destination (drawer, sheet or bar) closes what listed it and goes there.
        LambdaFunction onNavigate = (LambdaFunction) c.cache(false, () -> (LambdaFunction) destination -> {
            drawer.setOpen(false);
            sheet.moveTo(SheetPosition.Hidden);
            lastBackPress.setLong(0L);
            NavigationActions.navigate(nav, ((NavDestination) destination).route);
            return Unit.INSTANCE;
        });

        // With an empty back stack, the start route stands for both. route is the entry's own
        // route, and pattern is its destination's pattern, which titles are looked up by.
        BackStackEntry entry = nav.currentEntry();
        String route = entry != null ? entry.route : nav.startRoute;
        String pattern = entry != null ? entry.destination.route : nav.startRoute;
        // A new handler is built every pass so it carries the current route.
        BackPressHandler onBack = new BackPressHandler(true, drawer, route, scope, nav.navigator, activity, lastBackPress, exitHint);
        TimedMessage hint = (TimedMessage) exitHint.getValue();
        // An open sheet takes the back press first (it is dismissed), as a modal sheet does.
        ActionFunction backHandler = () -> sheet.moveTo(SheetPosition.Hidden) ? Unit.INSTANCE : onBack.invoke();
        // Runs after each applied pass, so the activity always holds the handler built from the
        // latest route.
        Effects.sideEffect(() -> {
            activity.setBackHandler(backHandler);
            // A new exit hint is shown once, as a toast.
            if (hint != null && shownHint[0] != hint) {
                shownHint[0] = hint;
                Toast.makeText(activity, hint.message.resolve(activity.getResources()), Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        }, c);

        Function2 drawerContent = (Function2) (c2, ch) -> {
            new NavigationScreenContent(route, onNavigate, 1).invoke(ColumnScope.INSTANCE, c2, 0);
            return Unit.INSTANCE;
        };
        Function2 screen = (Function2) (c2, ch) -> {
            frame(nav, entry, route, pattern, drawer, sheet, onNavigate, (Composer) c2);
            BottomSheets.ModalBottomSheet(() -> {
                sheet.moveTo(SheetPosition.Hidden);
                return Unit.INSTANCE;
            }, null, sheet, (Function2) (c3, ch3) -> {
                new NavigationScreenContent(route, onNavigate, 0).invoke(ColumnScope.INSTANCE, c3, 0);
                return Unit.INSTANCE;
            }, (Composer) c2, 0, 2);
            return Unit.INSTANCE;
        };
        NavigationDrawer.ModalNavigationDrawer(drawerContent, null, drawer, screen, c, 0, 2);

        // endRestartGroup gives null when the group has nothing to restart. Otherwise, the block
        // reruns root with the same activity and nav, with bit 0 of changed set.
        RecomposeScope restart = c.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = (Function2) (c2, ignored) -> {
                root(activity, nav, (Composer) c2, UiHelpers.mixBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /** The scaffold: top bar, navigation bar, and the host of the current entry between them. */
    private static void frame(NavigationController nav, BackStackEntry entry, String route, String pattern, NavigationDrawer drawer,
            SheetStateHolder sheet, LambdaFunction onNavigate, Composer c) {
        // Looked up by pattern, so a route carrying arguments shows its destination's title.
        String title = StringResources.get(RouteScreens.titleRes(pattern), c);
        String menuLabel = StringResources.get(R.string.nav_open_drawer, c);
        Function2 menuIcon = (Function2) (c2, ch) -> {
            IconWidgets.Icon(MENU_ICON.imageVector(), menuLabel, SizeModifiers.size(EmptyModifier.INSTANCE, 24.0f), 0L, (Composer) c2, 0, 8);
            return Unit.INSTANCE;
        };
        ActionFunction openDrawer = () -> {
            drawer.setOpen(true);
            return Unit.INSTANCE;
        };
        Function2 topBar = (Function2) (c2, ch) -> {
            TopAppBar.TopAppBar((Function2) (c3, ch3) -> {
                TextComponents.Text(title, null, 0L, 0L, 0L, 0L, 0, false, 1, 0, null, (Composer) c3, 0, 0, TITLE_DEFAULTS);
                return Unit.INSTANCE;
            }, null, (Function2) (c3, ch3) -> {
                IconButtons.IconButton(openDrawer, null, true, menuIcon, (Composer) c3, 0, 2);
                return Unit.INSTANCE;
            }, null, 0L, 0L, (Composer) c2, 0, 2 | 8 | 16 | 32);
            return Unit.INSTANCE;
        };
        Function2 bottomBar = (Function2) (c2, ch) -> {
            NavigationItems.navigationBar((Function2) (c3, ch3) -> {
                navigationBarItems(route, sheet, onNavigate, (Composer) c3);
                return Unit.INSTANCE;
            }, (Composer) c2, 0);
            return Unit.INSTANCE;
        };
        // The top bar heads the content column (not the scaffold's top bar slot), so the content
        // box, which the scaffold lays over the whole frame, does not cover it.
        Function3 content = (Function3) (padding, c2, ch) -> {
            Modifier area = SizeModifiers.padding(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), (PaddingSpec) padding);
            ColumnLayout.column(area, Arrangement.TOP, HorizontalAlignment.START, (Function2) (c3, ch3) -> {
                topBar.invoke(c3, 0);
                BoxLayout.box(SizeModifiers.fillMaxWidth(new WeightModifier(1.0f, true), 1.0f), (Function2) (c4, ch4) -> {
                    host(entry, (Composer) c4);
                    return Unit.INSTANCE;
                }, (Composer) c3, 0);
                return Unit.INSTANCE;
            }, (Composer) c2);
            return Unit.INSTANCE;
        };
        // Only bottomBar and content are taken as given; the mask sends every other parameter to
        // its default.
        ScaffoldLayout.scaffold(null, null, bottomBar, null, null, 0, 0L, 0L, null, content, c, 0, 1 | 2 | 8 | 16 | 32 | 64 | 128 | 256);
    }

    /** The host: the screen of the entry, its group keyed by the entry, with the entry as the store owner. */
    private static void host(BackStackEntry entry, Composer c) {
        // Keyed by the entry's id, so moving to another entry discards the previous screen's state
        // instead of reusing it. The key is 0 when there is no entry.
        c.startReplaceGroup(entry != null ? entry.id : 0);
        if (entry != null) {
            // Inside these providers, the entry is the store owner, so stores the screen asks for
            // belong to that back-stack entry.
            c.startProviders(new ProvidedValue[] {LocalStoreOwnerAccess.provides(entry)});
            entry.destination.content.invoke(entry, c, 0);
            c.endProviders();
        }
        // Closes the replace group even when entry is null, keeping start and end paired.
        c.endGroup(false);
    }

    /** The bar: one item per top-level destination (a detail route selects its parent), then "more". */
    private static void navigationBarItems(String route, SheetStateHolder sheet, LambdaFunction onNavigate, Composer c) {
        RouteContentLambda item = new RouteContentLambda();
        // A detail route marks its parent's item, so the bar keeps a selection on detail screens.
        String selectedRoute = Types.isDetailRoute(route) ? Types.parentRoute(route) : route;
        boolean moreSelected = false;
        for (Object element : NavDestination.TOP_LEVEL_DESTINATIONS) {
            NavDestination destination = (NavDestination) element;
            ActionFunction onClick = () -> {
                onNavigate.invoke(destination);
                return Unit.INSTANCE;
            };
            item.invoke(StringResources.get(destination.titleRes, c), destination.route.equals(selectedRoute), destination.icon, null,
                    onClick, c, 0);
        }
        // "More" shows as selected when the current route, or its parent, is one of the visible
        // destinations.
        for (Object element : NavDestination.VISIBLE_DESTINATIONS) {
            moreSelected |= ((NavDestination) element).route.equals(selectedRoute);
        }
        ActionFunction showMore = () -> {
            sheet.moveTo(SheetPosition.Expanded);
            return Unit.INSTANCE;
        };
        item.invoke(StringResources.get(R.string.nav_more_destinations, c), moreSelected, MORE_ICON, null, showMore, c, 0);
    }
}
