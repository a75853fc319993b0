package com.zapret2.app;

import android.os.Bundle;
import unnamed.ComposeHostView;
import unnamed.EventBus;
import unnamed.HostActivity;

/** The app's start: the launcher activity, hosting the composed content in a ComposeHostView. */
public class MainActivity extends HostActivity {
    /** Activity events posted by the content (ActionRunnable3) run here, in order. */
    public final EventBus eventBus = new EventBus();
    public ComposeHostView hostView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostView = new ComposeHostView(this);
        setContentView(hostView);
    }

    @Override
    protected void onDestroy() {
        eventBus.close();
        super.onDestroy();
    }
}
