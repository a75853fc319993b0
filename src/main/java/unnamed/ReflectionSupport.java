package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/** Kotlin's reflection factory, the one that renders lambdas as text when kotlin-reflect is absent. */
public final class ReflectionSupport {
    /**
     * Created once; the class itself cannot be instantiated.
     */
    public static final ReflectionFactory INSTANCE = new ReflectionFactory();

    private ReflectionSupport() {
    }
}
