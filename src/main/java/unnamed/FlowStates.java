package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * collectAsState: a remembered state that starts with the flow's current value and is written by
 * a launched effect collecting the flow, so composables that read it compose again on each new
 * value. A different flow restarts the collection.
 */
public final class FlowStates {
    private FlowStates() {
    }

    public static MutableState collectAsState(StateFlow flow, Composer composer) {
        Object stored = composer.rememberedValue();
        // This runs on the first composition only. The state starts at the flow's current value,
        // so it holds a value before collection starts.
        if (stored == ComposerSentinels.EMPTY) {
            stored = SnapshotStates.mutableStateOf(flow.getValue());
            composer.updateRememberedValue(stored);
        }
        MutableState state = (MutableState) stored;
        FlowCollector collector = (value, continuation) -> {
            state.setValue(value);
            return Unit.INSTANCE;
        };
        Function2 collect = (scope, continuation) -> flow.collect(collector, (kotlin.coroutines.Continuation) continuation);
        // Keyed on flow: the same flow keeps one collection across recompositions, and a different
        // flow cancels it and starts another.
        Effects.launchedEffect(flow, collect, composer);
        return state;
    }
}
