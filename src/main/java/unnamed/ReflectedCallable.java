package unnamed;

/**
 * A callable that reflection could describe (a function reference); without Kotlin reflection the
 * reference object itself is what CallableReference.d() hands out.
 */
public interface ReflectedCallable {
}
