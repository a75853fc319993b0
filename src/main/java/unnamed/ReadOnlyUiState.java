package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The read-only face of a view model's state flow: screens read and collect the state through it,
 * while only the view model keeps the mutable flow that it updates.
 */
public final class ReadOnlyUiState implements StateFlow<Object> {
    private final StateFlow<?> source;

    /**
     * The mutable flow is kept only as a StateFlow, so nothing reached through this object can set
     * the value.
     */
    public ReadOnlyUiState(MutableStateFlow<?> source) {
        this.source = source;
    }

    @Override
    public Object getValue() {
        return source.getValue();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Object> getReplayCache() {
        // The cast is unchecked; this is the source's own replay cache, which for a StateFlow
        // holds just the current value.
        return (List<Object>) source.getReplayCache();
    }

    /** Suspends: hands every state the source holds, from the current one on, to the collector. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object collect(FlowCollector collector, Continuation continuation) {
        // A StateFlow's collect never completes normally; it runs until the collecting coroutine
        // is cancelled.
        return ((StateFlow<Object>) source).collect(collector, continuation);
    }
}
