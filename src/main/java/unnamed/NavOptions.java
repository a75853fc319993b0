package unnamed;

/**
 * How one navigation treats the back stack: entries above the last one with popUpToRoute are
 * popped first (that one too when inclusive), and with launchSingleTop a destination already on
 * top is not pushed again.
 */
public final class NavOptions {
    public boolean launchSingleTop;
    /**
     * When this is null, nothing is popped before the push.
     */
    public String popUpToRoute;
    public boolean popUpToInclusive;
}
