package unnamed;

/**
 * Ties a scope context to try-with-resources: closing it cancels the context's job.
 */
public final class ManagedResource implements AutoCloseable, ControllerProvider {
    public final ScopeContext source;

    @Override // unnamed.ControllerProvider
    public final ScopeContext getController() {
        return this.source;
    }

    public ManagedResource(ScopeContext controller) {
        controller.getClass();
        this.source = controller;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        TaskJob job = (TaskJob) this.source.get(ComposeConstants.JOB_KEY);
        // A context without a job makes close do nothing.
        if (job != null) {
            job.cancel(null);
        }
    }
}
