package unnamed;

/**
 * A lifecycle observer for the life of a call site under the shrunk screens' name (b): onEvent gets
 * each Lifecycle.Event of owner (the composition's lifecycle owner when null) while key stays.
 */
public final class jt {
    private jt() {
    }

    public static void b(Object key, androidx.lifecycle.LifecycleOwner owner, ke0 onEvent, Composer composer, int changed) {
        LifecycleEffects.observe(key, owner, onEvent, composer, changed);
    }
}
