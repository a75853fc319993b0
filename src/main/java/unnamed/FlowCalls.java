package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collecting a kotlinx flow from a hand-written state machine: the collector is kotlinx's own or
 * one of the machines' ValueCollectors (its emit already takes the continuation, so it serves as
 * FlowCollector as it is). The continuation goes through BaseContinuation.forLibrary, so the
 * machine resumes on its dispatcher when the flow completes.
 */
public final class FlowCalls {
    private FlowCalls() {
    }

    public static Object collect(Flow flow, Object collector, Continuation continuation) {
        // Returns COROUTINE_SUSPENDED while the flow is still running.
        return flow.collect(asFlowCollector(collector), BaseContinuation.forLibrary(continuation));
    }

    /** collector as kotlinx's FlowCollector. */
    public static FlowCollector asFlowCollector(Object collector) {
        if (collector instanceof FlowCollector) {
            return (FlowCollector) collector;
        }
        // A collector that is neither a FlowCollector nor a ValueCollector throws
        // ClassCastException here.
        ValueCollector valueCollector = (ValueCollector) collector;
        // This method reference adapts emit to FlowCollector; each emit goes to the ValueCollector
        // with kotlinx's continuation.
        return valueCollector::emit;
    }
}
