package unnamed;

/**
 * A lifecycle observer for the life of a call site under the shrunk screens' name (b): onEvent gets
 * each Lifecycle.Event of owner (the composition's lifecycle owner when null) while key stays.
 */
public final class LifecycleObserverEffect {
    private LifecycleObserverEffect() {
    }

    public static void b(Object key, androidx.lifecycle.LifecycleOwner owner, ShrunkLambdaFunction onEvent, Composer composer, int changed) {
        // Everything is LifecycleEffects.observe's work; key, owner and changed go through
        // unchanged.
        LifecycleEffects.observe(key, owner, onEvent, composer, changed);
    }
}
