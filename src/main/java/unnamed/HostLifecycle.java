package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The lifecycle that a host view gives its content (the lifecycle owner local): it follows the
 * activity the view lives in (created, started, resumed, paused, stopped, destroyed) through the
 * activity's lifecycle callbacks. Observers are brought up to the current state when added, and
 * hear each event in order, on the main thread.
 */
public final class HostLifecycle extends Lifecycle implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private final Activity activity;
    private State state = State.INITIALIZED;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();

    private HostLifecycle(Activity activity) {
        this.activity = activity;
    }

    /**
     * The lifecycle of the activity of context, starting at initialState (where the activity is
     * now, as the caller knows it); without an activity it stays at initialState until moved.
     */
    public static HostLifecycle follow(Context context, State initialState) {
        Activity activity = findActivity(context);
        HostLifecycle lifecycle = new HostLifecycle(activity);
        // A destroyed activity sends no more callbacks, so the lifecycle goes straight to
        // DESTROYED and never registers.
        if (activity != null && activity.isDestroyed()) {
            lifecycle.moveTo(State.DESTROYED);
            return lifecycle;
        }
        // The lifecycle reaches the starting state before callbacks are registered, so the first
        // callback moves on from there.
        lifecycle.moveTo(initialState);
        if (activity != null) {
            activity.registerActivityLifecycleCallbacks(lifecycle);
        }
        return lifecycle;
    }

    private static Activity findActivity(Context context) {
        // Unwraps context wrappers until an Activity. A context that is no wrapper ends the search
        // with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Stops following the activity (the host's composition is gone). */
    public void release() {
        if (activity != null) {
            activity.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return this;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // A duplicate add is ignored, and the observer keeps its state.
        if (observers.containsKey(observer)) {
            return;
        }
        // On a destroyed lifecycle the observer starts DESTROYED and hears no event.
        State initial = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        observers.put(observer, initial);
        // Bring the new observer up to the current state, one event at a time.
        while (state != State.DESTROYED && observers.containsKey(observer) && observers.get(observer).compareTo(state) < 0) {
            Event event = Event.upFrom(observers.get(observer));
            observers.put(observer, event.getTargetState());
            dispatch(observer, event);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    /** Moves to target through every state between, telling the observers each event. */
    public void moveTo(State target) {
        // DESTROYED is final, and later moves are ignored.
        if (state == State.DESTROYED) {
            return;
        }
        while (state != target) {
            // One state per step. Example: RESUMED to CREATED sends ON_PAUSE, then ON_STOP.
            Event event = state.compareTo(target) < 0 ? Event.upFrom(state) : Event.downFrom(state);
            if (event == null) {
                // From INITIALIZED straight down: nothing was created, so there is nothing to tear down.
                state = target;
                return;
            }
            // The state is set before dispatch, so observers reading getCurrentState see the new
            // state.
            state = event.getTargetState();
            // Iterates a copy so callbacks may add or remove observers. Observers added meanwhile
            // were already caught up by addObserver.
            for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
                // Skips observers removed by an earlier callback in this step.
                if (observers.containsKey(observer)) {
                    observers.put(observer, state);
                    dispatch(observer, event);
                }
            }
        }
        // Once destroyed, observers are dropped and the activity callbacks unregistered.
        if (state == State.DESTROYED) {
            observers.clear();
            release();
        }
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        // An observer implementing both interfaces hears both callbacks, the
        // DefaultLifecycleObserver one first.
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver callbacks = (DefaultLifecycleObserver) observer;
            switch (event) {
                case ON_CREATE:
                    callbacks.onCreate(this);
                    break;
                case ON_START:
                    callbacks.onStart(this);
                    break;
                case ON_RESUME:
                    callbacks.onResume(this);
                    break;
                case ON_PAUSE:
                    callbacks.onPause(this);
                    break;
                case ON_STOP:
                    callbacks.onStop(this);
                    break;
                case ON_DESTROY:
                    callbacks.onDestroy(this);
                    break;
                // ON_ANY is never sent by moveTo.
                default:
                    break;
            }
        }
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(this, event);
        }
    }

    private boolean isMine(Activity other) {
        // Identity check: the callbacks fire for every activity of the application.
        return other == activity;
    }

    @Override
    public void onActivityCreated(Activity other, Bundle savedInstanceState) {
        if (isMine(other)) {
            moveTo(State.CREATED);
        }
    }

    @Override
    public void onActivityStarted(Activity other) {
        if (isMine(other)) {
            moveTo(State.STARTED);
        }
    }

    @Override
    public void onActivityResumed(Activity other) {
        if (isMine(other)) {
            moveTo(State.RESUMED);
        }
    }

    @Override
    public void onActivityPaused(Activity other) {
        // A pause moves back to STARTED and a stop back to CREATED, one step down each.
        if (isMine(other)) {
            moveTo(State.STARTED);
        }
    }

    @Override
    public void onActivityStopped(Activity other) {
        if (isMine(other)) {
            moveTo(State.CREATED);
        }
    }

    /**
     * Saving instance state leaves the lifecycle state unchanged.
     */
    @Override
    public void onActivitySaveInstanceState(Activity other, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity other) {
        if (isMine(other)) {
            moveTo(State.DESTROYED);
        }
    }
}
