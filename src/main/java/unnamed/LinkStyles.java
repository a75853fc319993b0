package unnamed;

/**
 * The styles of a link in annotated text: its plain style and the ones laid over it while it is
 * focused, hovered or pressed (each null when the state changes nothing).
 */
public final class LinkStyles {
    public final TypeStyle style;
    public final TypeStyle focusedStyle;
    public final TypeStyle hoveredStyle;
    public final TypeStyle pressedStyle;

    /**
     * Any of the four styles may be null, the plain style included.
     */
    public LinkStyles(TypeStyle style, TypeStyle focusedStyle, TypeStyle hoveredStyle, TypeStyle pressedStyle) {
        this.style = style;
        this.focusedStyle = focusedStyle;
        this.hoveredStyle = hoveredStyle;
        this.pressedStyle = pressedStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LinkStyles)) {
            return false;
        }
        LinkStyles other = (LinkStyles) o;
        // Each style is compared through PathUtils.areEqual, and hashCode treats null as 0. Equal
        // LinkStyles therefore hash alike as long as TypeStyle's own equals and hashCode agree.
        return PathUtils.areEqual(style, other.style) && PathUtils.areEqual(focusedStyle, other.focusedStyle)
                && PathUtils.areEqual(hoveredStyle, other.hoveredStyle) && PathUtils.areEqual(pressedStyle, other.pressedStyle);
    }

    @Override
    public int hashCode() {
        int h = style != null ? style.hashCode() : 0;
        h = h * 31 + (focusedStyle != null ? focusedStyle.hashCode() : 0);
        h = h * 31 + (hoveredStyle != null ? hoveredStyle.hashCode() : 0);
        return h * 31 + (pressedStyle != null ? pressedStyle.hashCode() : 0);
    }
}
