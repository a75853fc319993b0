package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The modifier with no elements: the start of every chain. */
public final class EmptyModifier implements Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
    /** The same object, under the name some screens use. */
    public static final EmptyModifier instance = INSTANCE;

    private EmptyModifier() {
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public Object foldOut(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public boolean any(Function1 predicate) {
        return false;
    }

    @Override
    public boolean all(Function1 predicate) {
        // The empty chain has no element, so all is true and any is false.
        return true;
    }

    @Override
    public Modifier then(Modifier other) {
        // Returns other itself, so chains that start here do not keep the empty modifier. A null
        // other gives this.
        return other == null ? this : other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
