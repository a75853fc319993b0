package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's navigation: the destinations by route pattern, the back stack (kept by the compose
 * navigator in a NavigatorState) and the current entry as snapshot state, so the host that reads
 * it recomposes on every navigation. Entries that leave the back stack are destroyed with their
 * view models, since no exit animation runs.
 */
public final class NavigationController {
    public final ComposeNavigator navigator = new ComposeNavigator();
    public final NavigatorState state = new NavigatorState(this);
    public final ViewModelFactoryHolder factory;
    public final String startRoute;
    private final List<ComposableDestination> destinations = new ArrayList<>();
    /**
     * This mirrors the top entry as snapshot state. onBackStackChanged updates it after every push
     * or pop.
     */
    private final MutableState currentEntryState = SnapshotStates.mutableStateOf(null);

    public NavigationController(ViewModelFactoryHolder factory, String startRoute) {
        this.factory = factory;
        this.startRoute = startRoute;
        // Attaching here lets the navigator reach this controller's state; its getState throws
        // until this call.
        navigator.attach(state);
    }

    /** Adds a destination answering the route pattern, showing content for its entries. */
    public final ComposableDestination addDestination(String routePattern, SlotContent content) {
        ComposableDestination destination = navigator.createState();
        destination.route = routePattern;
        destination.content = content;
        // Destinations are tried in the order they were added, and the first pattern that fits a
        // route wins.
        destinations.add(destination);
        return destination;
    }

    /** The entry on top of the back stack (a snapshot read: composing readers follow it). */
    public final BackStackEntry currentEntry() {
        return (BackStackEntry) currentEntryState.getValue();
    }

    public final String currentRoute() {
        BackStackEntry entry = currentEntry();
        return entry != null ? entry.route : null;
    }

    public final boolean hasEntries() {
        return !state.backStack.entries.isEmpty();
    }

    public final List<BackStackEntry> backStack() {
        return state.backStack.entries;
    }

    public final void navigate(String route) {
        navigate(route, null);
    }

    /** Pushes an entry for the route; the options builder (may be null) shapes the back stack first. */
    public final void navigate(String route, LambdaFunction optionsBuilder) {
        NavOptions options = new NavOptions();
        if (optionsBuilder != null) {
            optionsBuilder.invoke(options);
        }
        Map<String, String> arguments = new LinkedHashMap<>();
        // An unknown route throws here, before anything is popped.
        ComposableDestination destination = match(route, arguments);
        if (destination == null) {
            throw new IllegalArgumentException("No destination answers the route " + route);
        }
        // The pop runs before the single-top check, so the check compares against the top that is
        // left after it.
        if (options.popUpToRoute != null) {
            popBackStackTo(options.popUpToRoute, options.popUpToInclusive, false);
        }
        BackStackEntry top = state.top();
        // The full route string is compared, arguments included: "details/1" on top does not block
        // "details/2".
        if (options.launchSingleTop && top != null && top.route.equals(route)) {
            return;
        }
        BackStackEntry entry = new BackStackEntry(route, destination, new CreationExtrasData(route, arguments), factory);
        navigator.navigate(Collections.singletonList(entry), options);
        // The enter transition is marked complete at once because no animation runs.
        navigator.markTransitionComplete(entry);
        // Entries popped by popUpTo are already settled there; this ends anything still pending,
        // so popped entries are destroyed.
        settleTransitions();
    }

    /** Pops the top entry; false when the back stack is empty. */
    public final boolean popBackStack() {
        BackStackEntry top = state.top();
        if (top == null) {
            return false;
        }
        navigator.pop(top, false);
        settleTransitions();
        return true;
    }

    /**
     * Pops the entries above the last one with the route (and that one when inclusive); false,
     * with nothing popped, when no entry has the route.
     */
    public final boolean popBackStackTo(String route, boolean inclusive, boolean saveState) {
        List<BackStackEntry> entries = state.backStack.entries;
        int index = -1;
        // The search runs from the top, so when the route is on the stack twice, only the upper
        // copy counts.
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).route.equals(route)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return false;
        }
        int first = inclusive ? index : index + 1;
        // first equals size when the route is already on top and not inclusive. In that case
        // nothing is popped, but the result is still true.
        if (first < entries.size()) {
            // One pop call removes this entry and every entry above it.
            navigator.pop(entries.get(first), saveState);
            settleTransitions();
        }
        return true;
    }

    /** Called by the state after each push or pop: publishes the new top entry. */
    final void onBackStackChanged() {
        currentEntryState.setValue(state.top());
    }

    /** No animation runs, so every pending transition ends at once. */
    private void settleTransitions() {
        // The loop walks a copy, because each completion writes a new set to
        // transitionsInProgress.
        for (Object entry : new ArrayList<>((java.util.Set<?>) state.transitionsInProgress.getValue())) {
            state.markTransitionComplete((BackStackEntry) entry);
        }
    }

    /** The destination whose pattern the route fits, filling the braced arguments (URL-decoded). */
    private ComposableDestination match(String route, Map<String, String> arguments) {
        // Limit -1 keeps trailing empty segments, so "a/" splits into two parts and does not match
        // the pattern "a".
        String[] parts = route.split("/", -1);
        for (ComposableDestination destination : destinations) {
            String[] pattern = destination.route.split("/", -1);
            if (pattern.length != parts.length) {
                continue;
            }
            Map<String, String> found = new LinkedHashMap<>();
            boolean fits = true;
            for (int i = 0; i < pattern.length && fits; i++) {
                String segment = pattern[i];
                // Only braced segments longer than two characters are arguments; "{}" must match
                // literally.
                if (segment.length() > 2 && segment.startsWith("{") && segment.endsWith("}")) {
                    // An argument segment must not be empty: "details/" does not fit
                    // "details/{id}".
                    fits = !parts[i].isEmpty();
                    found.put(segment.substring(1, segment.length() - 1), decode(parts[i]));
                } else {
                    fits = segment.equals(parts[i]);
                }
            }
            if (fits) {
                arguments.putAll(found);
                return destination;
            }
        }
        return null;
    }

    private static String decode(String value) {
        try {
            // Plus is escaped first so it stays '+' instead of becoming a space: "a+b%20c" decodes
            // to "a+b c".
            return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every JVM supports UTF-8, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
