package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Under the shrunk screens' names: f collectAsState (the flow's latest value as a state); c a
 * spacer, an empty node that takes the room its modifier gives it and draws what it carries.
 */
public final class ComposeShortcuts {
    private ComposeShortcuts() {
    }

    public static ObservableState f(StateFlow flow, Composer composer) {
        // Read the value through the returned state rather than the flow; each emission updates
        // that state.
        return (ObservableState) FlowStates.collectAsState(flow, composer);
    }

    public static void c(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
