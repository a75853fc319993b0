package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * An ordered, immutable chain of modifier elements applied to a layout node. Single elements
 * (ElementNode) fold over themselves; then() joins two chains, the receiver outermost.
 */
public interface Modifier {
    /** Runs operation(acc, element) over the elements from the outermost to the innermost. */
    Object foldIn(Object initial, Function2 operation);

    /** Runs operation(element, acc) over the elements from the innermost to the outermost. */
    Object foldOut(Object initial, Function2 operation);

    /** True when predicate holds for at least one element. */
    boolean any(Function1 predicate);

    /** True when predicate holds for every element (vacuously true for the empty modifier). */
    boolean all(Function1 predicate);

    /** This chain followed by other; the empty modifier on either side is dropped. */
    default Modifier then(Modifier other) {
        // null or the empty modifier returns this, so no empty link is ever wrapped.
        if (other == null || other == EmptyModifier.INSTANCE) {
            return this;
        }
        // The receiver stays outer and other inner, so foldIn visits this chain's elements before
        // other's.
        return new CombinedModifier(this, other);
    }

    /** Same as then(other), under the short name some callers use. */
    default Modifier c(Modifier other) {
        // This delegates to then, so both names combine identically.
        return then(other);
    }
}
