/*
 * A coroutine context element that serves as its own key unless kind is 0. plus, get and minusKey
 * delegate to ContextOps, while fold applies the operation once to the accumulator and this
 * element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ComposeElement
implements KeyedElement,
ContextKey {

    public static final NumberedKey KeyInstance;

    public static final ComposeElement DefaultInstance;

    public final int kind;

    static {
        KeyInstance = new NumberedKey(1);
        DefaultInstance = new ComposeElement(1);
    }

    public ComposeElement(int n) {

        this.kind = n;
    }

    public final ContextKey getKey() {

        // Kind 0 reports the shared KeyInstance, so every kind-0 element has the same key. Any
        // other kind, including the 1 of DefaultInstance, uses the element itself as its key.
        switch (this.kind) {
            case 0:
                return KeyInstance;
            default:
                return this;
        }
    }

    public final CoroutineContext plus(CoroutineContext context) {

        return ContextOps.plus(this, context);
    }

    public final KeyedElement get(ContextKey key) {

        return ContextOps.get(this, key);
    }

    public final Object fold(SuspendFunction2 operation, Object object) {

        return operation.invoke(object, this);
    }

    public final CoroutineContext minusKey(ContextKey key) {

        return ContextOps.minusKey(this, key);
    }
}
