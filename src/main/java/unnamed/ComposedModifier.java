package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A modifier that is made during composition: factory(modifier, composer, changed) returns the
 * modifier to use, so it can remember state or read composition locals. materialize() replaces
 * each such modifier in a chain by what its factory makes before the chain reaches a node.
 */
public final class ComposedModifier implements Modifier {
    public final Function3 factory;

    public ComposedModifier(Function3 factory) {
        this.factory = factory;
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public Object foldOut(Object initial, Function2 operation) {
        return operation.invoke(this, initial);
    }

    @Override
    public boolean any(kotlin.jvm.functions.Function1 predicate) {
        // This is a single element, so any and all just test this one.
        return (Boolean) predicate.invoke(this);
    }

    @Override
    public boolean all(kotlin.jvm.functions.Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    /**
     * The chain with every composed modifier replaced by what it makes here (recursively); a chain
     * without any is returned as is.
     */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        // Without composed modifiers no group is opened, so this call adds nothing to the slot
        // table.
        if (modifier.all(element -> !(element instanceof ComposedModifier))) {
            return modifier;
        }
        composer.startReplaceGroup(1219399079);
        Modifier result = (Modifier) modifier.foldIn(EmptyModifier.INSTANCE, (acc, element) -> {
            Modifier next = (Modifier) element;
            if (element instanceof ComposedModifier) {
                // The factory starts from an empty modifier, so it returns only what it adds. Its
                // result may itself hold composed modifiers, hence the recursion.
                Modifier made = (Modifier) ((ComposedModifier) element).factory.invoke(EmptyModifier.INSTANCE, composer, 0);
                next = materialize(composer, made);
            }
            return ((Modifier) acc).then(next);
        });
        // Closes the replace group opened above; both calls reach the same group end.
        composer.endGroup();
        return result;
    }
}
