package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Coroutine scope tied to a place in the composition (rememberCoroutineScope): it runs on the
 * composition's effect dispatcher with its own job, which is cancelled when the remembered scope
 * leaves the composition.
 */
public final class RememberedScope implements CoroutineScope, RememberObserver {
    private final CoroutineContext context;

    public RememberedScope(CoroutineContext parentContext) {
        Job parent = (Job) parentContext.get(Job.Key);
        this.context = parentContext.plus(JobKt.Job(parent));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        JobKt.cancel(this.context, null);
    }
}
