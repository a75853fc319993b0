package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The standard context operations of a single element, for elements that keep their own
 * project-typed overloads (get by ContextKey, minusKey by ContextKey, plus).
 */
public final class ContextOps {
    private ContextOps() {
    }

    /** The element joined with another context (the other's elements win on equal keys). */
    public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
        // This uses Kotlin's default Element behaviour, so the result matches any other single
        // element.
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    /** The element itself when its key equals the given key, otherwise null. */
    @SuppressWarnings("unchecked")
    public static <E extends CoroutineContext.Element> E get(E element, ContextKey key) {
        // The unchecked cast holds because the default get returns this element or null.
        return (E) CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    /** The empty context when the element's key equals the given key, otherwise the element. */
    public static CoroutineContext minusKey(CoroutineContext.Element element, ContextKey key) {
        // Removing the element's own key leaves EmptyCoroutineContext.
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }
}
