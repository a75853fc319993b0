package unnamed;

/** Modifier.semantics: properties for accessibility and tests, set by block on a NodeCallback. */
public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    /** modifier followed by a semantics element; mergeDescendants merges the properties of the nodes below. */
    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1 block) {
        // clearing stays false here; only clearAndSetSemantics sets it.
        return modifier.then(new SemanticsElement(mergeDescendants, false, block));
    }

    /** Modifier.clearAndSetSemantics: the nodes below give no properties; block sets these instead. */
    public static Modifier clearAndSetSemantics(Modifier modifier, kotlin.jvm.functions.Function1 block) {
        // mergeDescendants is false because a clearing node drops what lies below, so nothing is
        // merged.
        return modifier.then(new SemanticsElement(false, true, block));
    }
}
