/*
 * Handles a back press by choosing one of five actions in priority order. An open drawer comes
 * first, provided the drawer is enabled, then a detail route, then any route other than the main
 * one. Last is a two-press exit on the main route. The time of the last press is kept in a shared
 * long state, where 0 means no exit is pending.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.zapret2.app.R;

import java.util.List;

public final class BackPressHandler implements ActionFunction {
    public final boolean drawerEnabled;
    public final NavigationDrawer drawer;
    public final String currentRoute;
    public final CoroutineScope controllerProvider;
    public final Navigator navigator;
    public final Context context;
    /**
     * Holds the elapsed-realtime time of the first press of a possible exit, or 0 when none is
     * pending.
     */
    public final LongState lastBackPressTime;
    public final MutableState exitHint;

    public BackPressHandler(boolean drawerEnabled, NavigationDrawer drawer, String currentRoute, CoroutineScope controllerProvider, Navigator navigator, Context context, LongState lastBackPressTime, MutableState exitHint) {
        this.drawerEnabled = drawerEnabled;
        this.drawer = drawer;
        this.currentRoute = currentRoute;
        this.controllerProvider = controllerProvider;
        this.navigator = navigator;
        this.context = context;
        this.lastBackPressTime = lastBackPressTime;
        this.exitHint = exitHint;
    }

    @Override
    public final Object invoke() {
        Activity activity = null;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int closeNavigation = this.drawerEnabled && this.drawer.isOpen() ? 1 : 0;
        long lastBackPress = this.lastBackPressTime.getLong();
        List screens = NavDestination.GROUPED_DESTINATIONS;
        // A second back press within two seconds of the first one exits
        BackAction action = closeNavigation != 0 ? BackAction.CLOSE_NAVIGATION : Types.isDetailRoute(this.currentRoute) ? BackAction.POP_DETAIL : !PathUtils.areEqual(this.currentRoute, PrimaryMainDestination.INSTANCE.route) ? BackAction.NAVIGATE_CONTROL : (lastBackPress <= 0 || elapsedRealtime < lastBackPress || elapsedRealtime - lastBackPress > 2000L) ? BackAction.PROMPT_EXIT : BackAction.EXIT;
        int ordinal = action.ordinal();
        if (ordinal != 0) {
            Navigator navigator = this.navigator;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            ErrorReporter.noWhenBranchMatched();
                            return null;
                        } else {
                            // Exits only when the context is a HostActivity; with any other
                            // context this press does nothing.
                            Context context = this.context;
                            if (context instanceof HostActivity) {
                                activity = (HostActivity) context;
                            }
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    } else {
                        // Shows the exit hint stamped with the current time and records this press
                        // as the start of the two-second window.
                        this.exitHint.setValue(new TimedMessage(elapsedRealtime, new ErrorMessage(R.string.back_again_exit)));
                        this.lastBackPressTime.setLong(elapsedRealtime);
                    }
                } else {
                    // Each navigating branch clears the pending exit so that a later press on the
                    // main route starts a new window.
                    this.lastBackPressTime.setLong(0L);
                    navigator.getClass();
                    NavigationActions.navigate(navigator, PrimaryMainDestination.INSTANCE.route);
                }
            } else {
                this.lastBackPressTime.setLong(0L);
                navigator.getClass();
                NavigationActions.navigate(navigator, PrimaryDataDestination.INSTANCE.route);
            }
        } else {
            this.lastBackPressTime.setLong(0L);
            // The drawer is closed asynchronously in the given scope; this handler returns without
            // waiting.
            Coroutines.launch(this.controllerProvider, null, null, new DrawerCloseTask(this.drawer, null, 0), 3);
        }
        return Unit.INSTANCE;
    }
}
