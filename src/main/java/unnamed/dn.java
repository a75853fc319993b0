package unnamed;

/**
 * The composed part of a clickable given an indication but no interaction source: it remembers a
 * source of its own, shows the indication for it and makes the node clickable.
 */
public final class dn implements pe0 {
    private final ov1 indication;
    private final boolean enabled;
    private final rv1 role;
    private final ActionFunction onClick;

    public dn(ov1 indication, boolean enabled, rv1 role, ActionFunction onClick) {
        this.indication = indication;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public Object f(Object modifier, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Object source = composer.K();
        if (source == ComposerSentinels.EMPTY) {
            source = new InteractionSourceHolder();
            composer.g0(source);
        }
        z71 interactionSource = (z71) source;
        return kn0.a((Modifier) modifier, interactionSource, indication)
                .then(new cn(interactionSource, null, false, enabled, null, role, onClick));
    }
}
