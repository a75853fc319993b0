package unnamed;

/**
 * The composed part of a clickable given an indication but no interaction source: it remembers a
 * source of its own, shows the indication for it and makes the node clickable.
 */
public final class IndicationClickable implements ScopedSlotContent {
    private final Indication indication;
    private final boolean enabled;
    private final AccessibilityRole role;
    private final ActionFunction onClick;

    public IndicationClickable(Indication indication, boolean enabled, AccessibilityRole role, ActionFunction onClick) {
        this.indication = indication;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public Object f(Object modifier, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Object source = composer.K();
        // The sentinel means no source exists yet. One is made and handed to the composer, so
        // later compositions get the same source and keep their press state.
        if (source == ComposerSentinels.EMPTY) {
            source = new InteractionSourceHolder();
            composer.g0(source);
        }
        InteractionSource interactionSource = (InteractionSource) source;
        // One source feeds both parts, so the presses the clickable reports are the ones the
        // indication shows.
        return IndicationModifier.a((Modifier) modifier, interactionSource, indication)
                .then(new ClickableModifierElement(interactionSource, null, false, enabled, null, role, onClick));
    }
}
