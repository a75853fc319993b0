package unnamed;

import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * A coroutine dispatcher backed by a scheduler of worker threads: subclasses dispatch to their
 * scheduler, and the same dispatch serves as the dispatcher's Executor.
 */
public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
    @Override
    public Executor getExecutor() {
        // A new Executor on each call; every task is dispatched with an empty context.
        return task -> dispatch(EmptyCoroutineContext.INSTANCE, task);
    }
}
