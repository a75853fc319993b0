package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

/**
 * Base of the app's view models: an androidx ViewModel (so Kotlin view models get
 * viewModelScope) that lives in the ResourceMap of the back-stack entry that asked for it and is
 * cleared when that entry leaves the back stack.
 */
public abstract class BaseViewModel extends ViewModel {
    private boolean cleared;

    /**
     * Ends this view model: cancels its viewModelScope, closes what it holds and runs onCleared,
     * once. The androidx clear is reached through a store of its own, its public way in.
     */
    public final void clear() {
        // A second clear returns at once; cleared is set before the store clears, so a re-entrant
        // call also stops here.
        if (cleared) {
            return;
        }
        cleared = true;
        // Clearing this one-entry store runs the androidx clear on this view model.
        ViewModelStore store = new ViewModelStore();
        store.put(getClass().getName(), this);
        store.clear();
    }

    public final boolean isCleared() {
        return cleared;
    }
}
