package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The controller's back stack as its navigators see it: pushes, pops, and the entries whose
 * enter or exit has not finished (transitionsInProgress). An entry that has left the back stack
 * and finished its exit is destroyed, which clears its view models.
 */
public final class NavigatorState {
    public final NavigationController controller;
    public final StateFlowHolder backStack = new StateFlowHolder();
    /**
     * The same holder as backStack, under a second name.
     */
    public final StateFlowHolder backStackEntries = backStack;
    public final MutableStateFlow transitionsInProgress = StateFlowKt.MutableStateFlow(Collections.emptySet());

    public NavigatorState(NavigationController controller) {
        this.controller = controller;
    }

    public final void push(BackStackEntry entry) {
        BackStackEntry previous = top();
        if (previous != null) {
            // The entry below is capped at CREATED, so only the top entry is ever RESUMED.
            previous.maxLifecycle = LifecycleState.CREATED;
            previous.refreshLifecycle();
        }
        backStack.add(entry);
        entry.maxLifecycle = LifecycleState.RESUMED;
        entry.refreshLifecycle();
        // The controller is notified last, so the top it publishes reflects the finished push.
        controller.onBackStackChanged();
    }

    /** Pops the entry and those above it; they stay in transitionsInProgress until completed. */
    public final void popWithTransition(BackStackEntry entry, boolean saveState) {
        // lastIndexOf means that with duplicates, the upper copy and everything above it are
        // popped.
        int index = backStack.entries.lastIndexOf(entry);
        if (index < 0) {
            // An entry that is not on the stack is ignored: nothing is popped and no change is
            // published.
            return;
        }
        List<BackStackEntry> popped = backStack.removeFrom(index);
        Set<Object> transitions = new LinkedHashSet<>((Set<?>) transitionsInProgress.getValue());
        // Popped entries wait in the transition set and are only destroyed when their transition
        // completes.
        transitions.addAll(popped);
        transitionsInProgress.setValue(transitions);
        for (BackStackEntry gone : popped) {
            // saveState is read at completion to keep the entry CREATED or destroy it.
            gone.saveState = saveState;
            gone.maxLifecycle = LifecycleState.CREATED;
            gone.refreshLifecycle();
        }
        BackStackEntry top = top();
        if (top != null) {
            top.maxLifecycle = LifecycleState.RESUMED;
            top.refreshLifecycle();
        }
        controller.onBackStackChanged();
    }

    /** Ends the entry's transition: kept if still on the back stack, else destroyed. */
    public final void markTransitionComplete(BackStackEntry entry) {
        Set<Object> transitions = new LinkedHashSet<>((Set<?>) transitionsInProgress.getValue());
        transitions.remove(entry);
        transitionsInProgress.setValue(transitions);
        // An entry still on the stack, as after a finished push, keeps its lifecycle.
        if (!backStack.entries.contains(entry)) {
            // Without saveState the entry is DESTROYED, which clears its view models.
            entry.maxLifecycle = entry.saveState ? LifecycleState.CREATED : LifecycleState.DESTROYED;
            entry.refreshLifecycle();
        }
    }

    public final BackStackEntry top() {
        List<BackStackEntry> entries = backStack.entries;
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }
}
