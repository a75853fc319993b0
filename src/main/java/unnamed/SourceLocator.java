package unnamed;

/**
 * Finds where in its composition a remembered value lives (ActionRunner kind 10 builds the trace
 * from it); the owner that a composition's coroutine exception handler reports for.
 */
public final class SourceLocator {
    /**
     * The composition whose slot table the trace is read from.
     */
    public final CompositionHost host;

    public SourceLocator(CompositionHost host) {
        this.host = host;
    }
}
