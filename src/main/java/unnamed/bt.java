package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Under the shrunk screens' names: f collectAsState (the flow's latest value as a state); c a
 * spacer, an empty node that takes the room its modifier gives it and draws what it carries.
 */
public final class bt {
    private bt() {
    }

    public static jb2 f(StateFlow flow, Composer composer) {
        return (jb2) FlowStates.collectAsState(flow, composer);
    }

    public static void c(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
