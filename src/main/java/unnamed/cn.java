package unnamed;

/**
 * The clickable element as the shrunk files make it: new cn(interactionSource, indication,
 * useLocalIndication, enabled, onClickLabel, role, onClick), a ClickableElement.
 */
public final class cn extends ClickableElement {
    public cn(z71 interactionSource, ov1 indication, boolean useLocalIndication, boolean enabled, String onClickLabel, rv1 role,
            ActionFunction onClick) {
        super((InteractionSourceHolder) interactionSource, indication, useLocalIndication, enabled, onClickLabel, role, onClick);
    }
}
