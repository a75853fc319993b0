package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the controller used by its implementer.
 */
public interface ControllerProvider extends CoroutineScope {
    CoroutineContext getController();

    /** The context is the one the provider reports as its controller. */
    default CoroutineContext getCoroutineContext() {
        return getController();
    }
}
