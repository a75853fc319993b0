package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A modifier element that stands for one node in a layout node's chain: create() makes the node
 * when the element first appears, update(node) hands a kept node this element's values when an
 * equal-typed element replaces the previous one. Subclasses define equals/hashCode so that an
 * unchanged element skips update.
 */
public abstract class ElementNode implements Modifier {
    public abstract ElementState create();

    public abstract void update(ElementState node);

    /**
     * A single element is a chain of one: both folds call operation once, foldIn with the
     * accumulator first and foldOut with the element first.
     */
    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Object foldOut(Object initial, Function2 operation) {
        return operation.invoke(this, initial);
    }

    @Override
    public final boolean any(Function1 predicate) {
        // With one element, any and all give the same answer.
        return (Boolean) predicate.invoke(this);
    }

    @Override
    public final boolean all(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
