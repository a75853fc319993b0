package unnamed;

/** Modifier.semantics under the short name of the compact screens (b). */
public final class SemanticsShortcuts {
    private SemanticsShortcuts() {
    }

    public static Modifier b(Modifier modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1 block) {
        // This builds the same element as semantics, with clearing always false.
        return SemanticsModifiers.semantics(modifier, mergeDescendants, block);
    }
}
