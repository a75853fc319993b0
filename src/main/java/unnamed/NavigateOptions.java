package unnamed;

/**
 * Options of a top-level navigation (kind 0): pop back to the start destination, keeping it, and
 * don't stack the same destination twice; so leaving a top-level screen ends its entry and its
 * view models.
 */
public final class NavigateOptions implements LambdaFunction {
    public final NavigationController controller;
    public final int kind;

    public NavigateOptions(NavigationController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object builder) {
        NavOptions options = (NavOptions) builder;
        // Other kinds leave the defaults in place: nothing is popped, and the destination is
        // pushed even when it is already on top.
        if (kind == 0) {
            options.popUpToRoute = controller.startRoute;
            // Not inclusive, so the start destination itself stays at the bottom of the back
            // stack.
            options.popUpToInclusive = false;
            options.launchSingleTop = true;
        }
        return UnitValue.INSTANCE;
    }
}
