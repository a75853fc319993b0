package unnamed;

/**
 * Modifier element making its node respond to taps: a ClickNode runs onClick when a press inside
 * the bounds is released inside them; a disabled element ignores pointers. The interaction source,
 * indication, click label and role describe the element for indications and accessibility and are
 * kept with it.
 */
public class ClickableElement extends ElementNode {
    public final InteractionSourceHolder interactionSource;
    public final Object indication;
    public final boolean useLocalIndication;
    public final boolean enabled;
    public final String onClickLabel;
    public final Object role;
    public final ActionFunction onClick;

    public ClickableElement(InteractionSourceHolder interactionSource, Object indication, boolean useLocalIndication,
            boolean enabled, String onClickLabel, Object role, ActionFunction onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public ElementState create() {
        // Only onClick, enabled and role reach the node; the interaction source, indication and
        // label only take part in equality.
        ClickNode node = new ClickNode(onClick, enabled);
        node.role = role;
        return node;
    }

    @Override
    public void update(ElementState node) {
        ((ClickNode) node).update(onClick, enabled);
        ((ClickNode) node).role = role;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClickableElement)) {
            return false;
        }
        ClickableElement that = (ClickableElement) other;
        // onClick and interactionSource compare by identity, so a new lambda instance makes the
        // elements unequal and the node is updated.
        return that.interactionSource == interactionSource && java.util.Objects.equals(that.indication, indication)
                && that.useLocalIndication == useLocalIndication && that.enabled == enabled
                && java.util.Objects.equals(that.onClickLabel, onClickLabel) && java.util.Objects.equals(that.role, role)
                && that.onClick == onClick;
    }

    @Override
    public int hashCode() {
        // Identity hashes keep hashCode consistent with the == checks in equals.
        return java.util.Objects.hash(System.identityHashCode(interactionSource), indication, useLocalIndication, enabled,
                onClickLabel, role, System.identityHashCode(onClick));
    }
}
