package unnamed;

/** Box under the shrunk files' name: d the box measure policy, a a childless box with a modifier. */
public final class BoxShortcuts {
    private BoxShortcuts() {
    }

    /**
     * Both shortcuts pass their arguments unchanged to BoxLayout and add no behaviour of their
     * own.
     */
    public static BoxMeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxLayout.boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxLayout.box(modifier, composer, changed);
    }
}
