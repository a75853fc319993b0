/*
 * Node-scope callback that takes a pointer scope, an action runner and a continuation, and returns
 * an Object.
 */
package unnamed;

public interface ScrollHandler extends NodeScope {
   Object onPointerEvent(PointerScope scope, ActionRunner runner, BaseContinuation continuation);
}
