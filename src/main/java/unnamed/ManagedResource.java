/*
 * Exposes a coroutine context as a controller and cancels that context's Job when closed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class ManagedResource implements AutoCloseable, ControllerProvider {
    public final CoroutineContext source;

    @Override // unnamed.ControllerProvider
    public final CoroutineContext getController() {
        return this.source;
    }

    public ManagedResource(CoroutineContext controller) {
        // A null context is rejected with NullPointerException.
        controller.getClass();
        this.source = controller;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        // If the context holds no Job, close does nothing.
        Job job = (Job) this.source.get(ComposeConstants.JOB_KEY);
        if (job != null) {
            job.cancel(null);
        }
    }
}
