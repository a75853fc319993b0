/*
 * Navigator registered under the name composable that pushes and pops back-stack entries through
 * its NavigatorState and keeps that state's transitions-in-progress set current. navigate marks
 * both the covered top entry and each new entry as transitioning before pushing. pop delegates to
 * popWithTransition, and markTransitionComplete raises an entry's lifecycle cap to STARTED. The
 * snapshot flag isPopInProgress records whether navigate or pop ran last.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@NavigatorName("composable")
public final class ComposeNavigator extends Navigator {
    /**
     * This snapshot state starts false; navigate resets it to false and pop sets it to true, so
     * observers can tell whether the latest change was a pop.
     */
    public final MutableState isPopInProgress;

    public ComposeNavigator() {
        Boolean bool = Boolean.FALSE;
        this.isPopInProgress = SnapshotStates.mutableStateOf(bool);
    }

    @Override
    public final ComposableDestination createState() {
        return new ComposableDestination(this, ComposableSingletons.defaultContent);
    }

    @Override
    public final void navigate(List list, NavOptions options) {
        for (BackStackEntry entry : (List<BackStackEntry>) list) {
            NavigatorState state = getState();
            StateFlowHolder backStack = state.backStack;
            // getClass() only forces an early NullPointerException when the list holds a null
            // entry.
            entry.getClass();
            MutableStateFlow transitions = state.transitionsInProgress;
            Iterable iterable = (Iterable) transitions.getValue();
            // Entries that are already transitioning and already on the back stack are not pushed again.
            boolean alreadyInTransition = false;
            // An empty collection skips the scan, and entries are matched by identity (==), not by
            // equals.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (((BackStackEntry) it.next()) == entry) {
                        Iterable iterable2 = (Iterable) backStack.flow.getValue();
                        if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                            Iterator it2 = iterable2.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                } else if (((BackStackEntry) it2.next()) == entry) {
                                    alreadyInTransition = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!alreadyInTransition) {
                // The top entry is read before push, so both the entry being covered and the new
                // entry end up in the transitions set.
                BackStackEntry previous = (BackStackEntry) CollectionUtils.lastOrNull((List) backStack.flow.getValue());
                if (previous != null) {
                    transitions.setValue(CollectionUtils.plus((Set) transitions.getValue(), previous));
                }
                transitions.setValue(CollectionUtils.plus((Set) transitions.getValue(), entry));
                state.push(entry);
            }
        }
        // This runs once after the loop, including for an empty list.
        this.isPopInProgress.setValue(Boolean.FALSE);
    }

    @Override
    public final void pop(BackStackEntry entry, boolean saveState) {
        // The flag changes only after popWithTransition returns, so it stays as it was if that
        // call throws.
        getState().popWithTransition(entry, saveState);
        this.isPopInProgress.setValue(Boolean.TRUE);
    }

    public final void markTransitionComplete(BackStackEntry entry) {
        NavigatorState state = getState();
        entry.getClass();
        MutableStateFlow transitions = state.transitionsInProgress;
        transitions.setValue(CollectionUtils.plus((Set) transitions.getValue(), entry));
        // The entry is added to the transitions set before this membership check, so it stays
        // there even when the check fails.
        if (state.backStackEntries.entries.contains(entry)) {
            entry.maxLifecycle = LifecycleState.STARTED;
            entry.refreshLifecycle();
            return;
        }
        Errors.illegalState("Cannot transition entry that is not in the back stack");
    }
}
