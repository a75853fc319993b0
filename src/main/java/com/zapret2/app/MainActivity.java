package com.zapret2.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import unnamed.AppRoot;
import unnamed.ComposeHostView;
import unnamed.EventBus;
import unnamed.HostActivity;
import unnamed.NavDestination;
import unnamed.NavigationController;
import unnamed.PrimaryMainDestination;

/** The app's start: the launcher activity, hosting the composed content in a ComposeHostView. */
public class MainActivity extends HostActivity {
    /** Activity events posted by the content (ActionRunnable3) run here, in order. */
    public final EventBus eventBus = new EventBus();
    public ComposeHostView hostView;
    /** The back stack of the app's destinations; it starts on the control screen. */
    public NavigationController navController;

    static {
        // NavDestination's lists hold the destination objects, which extend it: it must be
        // initialised before any of them, else a list made while one is half built holds null.
        NavDestination.NAV_GROUPS.size();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content spans the window, under the system's bars: the window's insets go to the
        // host view, whose scaffold and bars keep clear of them.
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        // The view model factory comes from the application object, so the manifest must name
        // ZapretApplication, or the cast in of() fails.
        navController = new NavigationController(ZapretApplication.of(this).viewModelFactory(), PrimaryMainDestination.INSTANCE.route);
        hostView = new ComposeHostView(this);
        hostView.setContent(AppRoot.install(this, navController));
        setContentView(hostView);
    }

    @Override
    protected void onDestroy() {
        // The bus belongs to this activity and is closed with it, before the framework's own
        // teardown.
        eventBus.close();
        super.onDestroy();
    }
}
