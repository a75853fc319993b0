package unnamed;

/**
 * The clickable element as the shrunk files make it: new ClickableModifierElement(interactionSource, indication,
 * useLocalIndication, enabled, onClickLabel, role, onClick), a ClickableElement.
 */
public final class ClickableModifierElement extends ClickableElement {
    public ClickableModifierElement(InteractionSource interactionSource, Indication indication, boolean useLocalIndication, boolean enabled, String onClickLabel, AccessibilityRole role,
            ActionFunction onClick) {
        // A source that is not an InteractionSourceHolder throws ClassCastException here; null
        // passes the cast.
        super((InteractionSourceHolder) interactionSource, indication, useLocalIndication, enabled, onClickLabel, role, onClick);
    }
}
