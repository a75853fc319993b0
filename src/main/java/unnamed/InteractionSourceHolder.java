package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A stream of interactions (press, drag, hover, focus) that a component reports and that others,
 * such as indications and elevation animations, collect.
 */
public final class InteractionSourceHolder implements InteractionSource {
    /** The interactions reported so far; slow collectors lose the oldest ones. */
    public final MutableSharedFlow interactions = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /**
     * Replay is 0: a collector sees only interactions emitted after it subscribes.
     */
    public SharedFlow getInteractions() {
        return interactions;
    }

    /** Reports an interaction, suspending while the buffer is full. */
    public Object emit(Object interaction, Continuation continuation) {
        // With DROP_OLDEST a full buffer drops its oldest interaction instead, so this returns
        // without waiting.
        return interactions.emit(interaction, BaseContinuation.forLibrary(continuation));
    }

    /** Reports an interaction without suspending; false when it could not be buffered. */
    public boolean tryEmit(Object interaction) {
        // Under DROP_OLDEST the buffer always takes the value, so this returns true.
        return interactions.tryEmit(interaction);
    }
}
