package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Key of a context element: the element is found under it in a coroutine context.
 */
public interface ElementKey extends CoroutineContext.Key<CoroutineContext.Element> {
}
