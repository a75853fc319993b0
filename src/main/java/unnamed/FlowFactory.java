package unnamed;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Flows over state: mutableStateFlow(value) is a MutableStateFlow holding value; snapshotOf(read)
 * (snapshotFlow) is a cold flow that, for each collector, runs read while recording the state
 * objects it reads, emits the result, and runs it again whenever one of those objects is written,
 * emitting each new distinct result.
 */
public final class FlowFactory {
    private FlowFactory() {
    }

    public static MutableStateFlow mutableStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static Flow snapshotOf(Function0 read) {
        return new Flow() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation) {
                // Each collector gets its own dependency set. The write observer and readTracked
                // both use it, so every access is synchronized on it.
                HashSet<Object> dependencies = new HashSet<>();
                // The first read happens when collection starts, so each collector begins from the
                // current state.
                MutableStateFlow values = StateFlowKt.MutableStateFlow(readTracked(read, dependencies));
                // A new read happens only on a write to a state that the last read used.
                Function0 unregister = SnapshotRegistry.registerWriteObserver(state -> {
                    boolean affected;
                    synchronized (dependencies) {
                        affected = dependencies.contains(state);
                    }
                    if (affected) {
                        // MutableStateFlow drops a value equal to its current one, which is what
                        // keeps the emitted results distinct.
                        values.setValue(readTracked(read, dependencies));
                    }
                    return Unit.INSTANCE;
                });
                // The write observer is unregistered when collection ends, whether it completes or
                // is cancelled.
                Flow watched = FlowKt.onCompletion(values, (flowCollector, cause, done) -> {
                    unregister.invoke();
                    return Unit.INSTANCE;
                });
                return watched.collect(collector, continuation);
            }
        };
    }

    /** Runs read, replacing dependencies with the state objects it read. */
    private static Object readTracked(Function0 read, HashSet<Object> dependencies) {
        HashSet<Object> reads = new HashSet<>();
        Function1 previous = SnapshotRegistry.setReadObserver(state -> {
            reads.add(state);
            return Unit.INSTANCE;
        });
        Object value;
        try {
            value = read.invoke();
        } finally {
            // Restored in finally, so an exception from read does not leave this observer
            // installed.
            SnapshotRegistry.restoreReadObserver(previous);
        }
        synchronized (dependencies) {
            // The set is replaced, not added to, so states that are no longer read stop triggering
            // new reads.
            dependencies.clear();
            dependencies.addAll(reads);
        }
        return value;
    }
}
