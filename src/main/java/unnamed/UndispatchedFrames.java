package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.DispatchedCoroutine;

/**
 * The undispatched coroutine that a resumed frame runs under: walks the callers of the frame up to
 * the nearest ThreadContextElement (a dispatched coroutine on the way ends the walk: it restores
 * the thread itself) and hands it the thread state to restore when it completes.
 */
public final class UndispatchedFrames {
    private UndispatchedFrames() {
    }

    public static ThreadContextElement completionFor(Continuation frame, CoroutineContext context, Object oldState) {
        // Only a stack frame whose context holds ComposeElement.DefaultInstance is walked; any
        // other gives null.
        if (!(frame instanceof CoroutineStackFrame) || context.get(ComposeElement.DefaultInstance) == null) {
            return null;
        }
        CoroutineStackFrame current = (CoroutineStackFrame) frame;
        while (!(current instanceof DispatchedCoroutine)) {
            // The walk starts at the caller, so the frame itself is never taken as the element.
            current = current.getCallerFrame();
            if (current instanceof ThreadContextElement) {
                ThreadContextElement undispatched = (ThreadContextElement) current;
                // The state is handed over before returning, so completion can restore it.
                undispatched.setThreadContext(context, oldState);
                return undispatched;
            }
            if (current == null) {
                return null;
            }
        }
        return null;
    }
}
