/*
 * Pairs an element with the node it creates for a placement callback. create builds a node holding
 * the element's function, update puts a newer function into an existing node, and the node calls
 * that function with the coordinates it gets in onPlaced.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Modifier.onPlaced: calls back with the layout's coordinates each time it is placed. */
public final class PlacementCallbackElement extends ElementNode {
    public final Function1 callback;

    public PlacementCallbackElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public ElementState create() {
        return new PlacementCallbackNode(callback);
    }

    @Override
    public void update(ElementState node) {
        ((PlacementCallbackNode) node).callback = callback;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by the callback's identity, matching hashCode's identityHashCode, so a new
        // function instance makes an unequal element.
        return other instanceof PlacementCallbackElement && ((PlacementCallbackElement) other).callback == callback;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(callback);
    }

    static final class PlacementCallbackNode extends ElementState implements PlacementAwareNode {
        Function1 callback;

        PlacementCallbackNode(Function1 callback) {
            this.callback = callback;
        }

        @Override
        public void onPlaced(Coordinates coordinates) {
            callback.invoke(coordinates);
        }
    }
}
