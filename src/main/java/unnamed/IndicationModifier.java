package unnamed;

/** Modifier.indication under the shrunk files' name (a): modifier then indication's modifier for the source. */
public final class IndicationModifier {
    private IndicationModifier() {
    }

    public static Modifier a(Modifier modifier, InteractionSource interactionSource, Indication indication) {
        // With no indication the modifier is returned unchanged, and the source goes unused here.
        if (indication == null) {
            return modifier;
        }
        return modifier.then(indication.a(interactionSource));
    }
}
