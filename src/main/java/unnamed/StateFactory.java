package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * create(value): a new state flow holding value (MutableStateFlow), as the tooltip's long-press
 * gesture keeps whether its press is still held.
 */
public final class StateFactory {
    private StateFactory() {
    }

    /**
     * Each call returns a new flow. Callers that need one shared press state must keep and pass
     * the same instance.
     */
    public static MutableStateFlow create(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
