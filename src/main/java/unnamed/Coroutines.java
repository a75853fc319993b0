package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The coroutine builders as the Java files and the hand-written state machines call them:
 * launching a job in a scope, running a block in another context and running a block in a child
 * scope that waits for its children. Continuations are handed to kotlinx through
 * BaseContinuation.forLibrary so a resume is dispatched on the caller's dispatcher.
 */
public final class Coroutines {
    private Coroutines() {
    }

    /**
     * Starts block as a new job of scope. Where mask has bit 1 the context is left empty, where it
     * has bit 2 the start mode is the default one (as kotlin's launch$default does).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // A null context or start counts like a set mask bit; e.g. mask 3 launches with the empty
        // context and DEFAULT start.
        CoroutineContext useContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart useStart = (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, useContext, useStart, block);
    }

    /** Runs block in the context added to the caller's (another dispatcher, say) and returns its value. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        // Returns COROUTINE_SUSPENDED when the block suspends; the value then arrives through
        // continuation.
        return BuildersKt.withContext(context, block, BaseContinuation.forLibrary(continuation));
    }

    /** withContext under the name the editor and worker state machines call it. */
    public static Object run(CoroutineContext context, Function2 block, Continuation continuation) {
        // Same behaviour as withContext, under a second name.
        return withContext(context, block, continuation);
    }

    /** Runs block in a new scope that completes when block and all the jobs it launched are done. */
    public static Object runSuspend(Function2 block, Continuation continuation) {
        // If block or any child fails, the rest are cancelled and that failure is thrown.
        return CoroutineScopeKt.coroutineScope(block, BaseContinuation.forLibrary(continuation));
    }
}
