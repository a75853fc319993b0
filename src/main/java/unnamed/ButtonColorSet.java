/*
 * Holds four packed colours and picks the normal or disabled one of each pair from an enabled
 * flag. The fields are final and copy builds a new set, so an instance never changes after
 * construction.
 */
package unnamed;

/**
 * Colours of a button or chip: container and content, each with its disabled variant.
 */
public final class ButtonColorSet {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    public ButtonColorSet(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    /** A copy where every specified colour replaces the one here (unspecified keeps it). */
    public ButtonColorSet copy(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        // Each argument is checked on its own, so passing unspecified for all four gives a set
        // equal to this one. Passing only a new content colour keeps the other three.
        return new ButtonColorSet(
                ColorValue.isSpecified(containerColor) ? containerColor : this.containerColor,
                ColorValue.isSpecified(contentColor) ? contentColor : this.contentColor,
                ColorValue.isSpecified(disabledContainerColor) ? disabledContainerColor : this.disabledContainerColor,
                ColorValue.isSpecified(disabledContentColor) ? disabledContentColor : this.disabledContentColor);
    }

    public long containerColor(boolean enabled) {
        // The state is chosen on each call, so the same set serves both enabled and disabled
        // buttons.
        return enabled ? containerColor : disabledContainerColor;
    }

    public long contentColor(boolean enabled) {
        return enabled ? contentColor : disabledContentColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ButtonColorSet)) return false;
        ButtonColorSet o = (ButtonColorSet) other;
        // Compares all four packed values exactly, the same fields that hashCode mixes.
        return containerColor == o.containerColor && contentColor == o.contentColor
                && disabledContainerColor == o.disabledContainerColor && disabledContentColor == o.disabledContentColor;
    }

    @Override
    public int hashCode() {
        // Combines the four hashes with a multiply-by-31 step in field order, so equal sets always
        // hash alike.
        int h = Long.hashCode(containerColor);
        h = h * 31 + Long.hashCode(contentColor);
        h = h * 31 + Long.hashCode(disabledContainerColor);
        return h * 31 + Long.hashCode(disabledContentColor);
    }
}
