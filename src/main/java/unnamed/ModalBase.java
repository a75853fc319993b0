package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Functions for the scopes modal surfaces run their work in. */
public class ModalBase {
    protected ModalBase() {
    }

    /** The coroutine context that work started from the scope runs in. */
    public static CoroutineContext resolve(CoroutineScope scope) {
        // The scope's own context is returned unchanged; nothing is added to it.
        return scope.getCoroutineContext();
    }
}
