package unnamed;

/**
 * Creates the coroutine scope that rememberCoroutineScope remembers: bound to the composer's
 * effect context and cancelled when forgotten, its failures traced to its composition.
 */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static RememberedScope rememberScope(Composer composer) {
        // A new scope on every call; keeping one across recompositions is left to the caller.
        return new RememberedScope(composer.getApplyCoroutineContext(), new SourceLocator(new CompositionHost(composer.composition)));
    }
}
