/*
 * Lifecycle observer with three hooks, onEnter, onExit and onUpdate, each taking the owner; all
 * three do nothing by default.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface TransitionListener extends LifecycleObserver {

    default void onEnter(LifecycleOwner owner) {
    }

    default void onExit(LifecycleOwner owner) {
    }

    default void onUpdate(LifecycleOwner owner) {
    }
}
