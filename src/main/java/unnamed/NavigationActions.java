package unnamed;

/**
 * Navigation asked for through a navigator (the back handler's): goes back to the route if it is
 * on the back stack, else navigates to it as a top-level destination.
 */
public final class NavigationActions {
    private NavigationActions() {
    }

    public static void navigate(Navigator navigator, String route) {
        navigate(navigator.getState().controller, route);
    }

    public static void navigate(NavigationController controller, String route) {
        // The route is already showing, so nothing is popped or pushed.
        if (route.equals(controller.currentRoute())) {
            return;
        }
        // popBackStackTo returns false without popping when the route is absent; the route is then
        // pushed as a top-level destination. An empty stack also leads to a push.
        if (!controller.popBackStackTo(route, false, false) || !controller.hasEntries()) {
            controller.navigate(route, new NavigateOptions(controller, 0));
        }
    }
}
