package com.zapret2.app;

import android.app.Application;
import android.content.Context;

import unnamed.DependencyContainer;
import unnamed.ResultListener;
import unnamed.ViewModelFactoryHolder;

/** The application object: builds the dependency container once, for every activity and view model. */
public final class ZapretApplication extends Application {
    private DependencyContainer container;
    private ViewModelFactoryHolder viewModelFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built eagerly here; container() also builds it on first call from any thread.
        container();
    }

    /**
     * The lock makes both fields get set together, once; viewModelFactory() takes the same lock.
     */
    public final synchronized DependencyContainer container() {
        if (container == null) {
            container = new DependencyContainer(new ResultListener(this));
            viewModelFactory = new ViewModelFactoryHolder(container);
        }
        return container;
    }

    public final synchronized ViewModelFactoryHolder viewModelFactory() {
        container();
        return viewModelFactory;
    }

    /** The application of a context, which is this class when the manifest names it. */
    public static ZapretApplication of(Context context) {
        // This throws ClassCastException when the application is another class.
        return (ZapretApplication) context.getApplicationContext();
    }
}
