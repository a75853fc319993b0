package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * rememberComposableLambda: the composable lambda remembered at this place. Its block is replaced
 * when a new, unequal block arrives, and then the scopes that called it are invalidated so they
 * run the new block. Also the thread-context steps of a resumed coroutine (kotlinx's own).
 */
public final class RuntimeSupport {
    /** What updateThreadContext returns when the context holds no thread-context element. */
    public static final Object NO_THREAD_STATE = ThreadContextKt.NO_THREAD_ELEMENTS;

    private RuntimeSupport() {
    }

    /**
     * Enters the context's thread-context elements on this thread (countOrElement as
     * threadContextElements gave it, or null to count them); returns the state they replaced.
     */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    /** Puts back the thread state that updateThreadContext replaced. */
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }

    public static ComposableLambdaHolder composableLambda(int key, Object block, Composer composer) {
        Object stored = composer.rememberedValue();
        if (stored == ComposerSentinels.EMPTY) {
            stored = new ComposableLambdaHolder(key, true, block);
            composer.updateRememberedValue(stored);
        }
        ComposableLambdaHolder holder = (ComposableLambdaHolder) stored;
        // A block that compares equal keeps the old one and invalidates nothing.
        if (!holder.block.equals(block)) {
            holder.block = block;
            if (holder.tracked) {
                // Each caller scope is invalidated once and then dropped, so a later block change
                // reaches only scopes recorded after this one.
                if (holder.scope != null) {
                    holder.scope.invalidate();
                    holder.scope = null;
                }
                if (holder.scopes != null) {
                    for (Object scope : holder.scopes) {
                        ((RecomposeScope) scope).invalidate();
                    }
                    holder.scopes.clear();
                }
            }
        }
        return holder;
    }
}
