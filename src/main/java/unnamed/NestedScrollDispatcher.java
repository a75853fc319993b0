package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shared between a scrolling component and the nested scroll node it is attached to: scope is the
 * node that owns it, currentNode the ancestor node kept when the owner detached, scopeHolder the
 * owner's coroutine scope and coroutineScopeProvider the function that gives the nested scope.
 */
public final class NestedScrollDispatcher {
    public Object scope;
    /**
     * This keeps the ancestor reachable after the owner detaches.
     */
    public NestedScrollNodeWrapper currentNode;
    public Object coroutineScopeProvider = Constants.defaultSettings;
    public CoroutineScope scopeHolder;
}
