package unnamed;

/** The state of a navigation drawer; densityState is set by the drawer composable that uses it. */
public final class DrawerStateHolder {
    /**
     * Holds whatever the drawer composable stores; reads before that see the initial value.
     */
    public final MutableState densityState;

    public DrawerStateHolder(MutableState densityState) {
        this.densityState = densityState;
    }
}
