package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** collectAsState under the shrunk screens' name (f): the flow's latest value as a state. */
public final class bt {
    private bt() {
    }

    public static jb2 f(StateFlow flow, Composer composer) {
        return (jb2) FlowStates.collectAsState(flow, composer);
    }
}
