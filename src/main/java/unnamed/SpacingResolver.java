/*
 * Produces a long value for a themed node, chosen by kind. Kind 0 resolves through the node's own
 * producer, then the local OVERRIDE, then the content value. Kind 1 returns the theme's secondary
 * color, and any other kind returns the primary color.
 */
package unnamed;

public final class SpacingResolver implements LongProducer {
    public final int kind;
    public final ThemedNode node;

    public SpacingResolver(ThemedNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final long produce() {
        int kind = this.kind;
        ThemedNode node = this.node;
        switch (kind) {
            case 0:
                long value = node.override.produce();
                // 16 marks an unspecified value
                if (value == 16L) {
                    // Only a missing value triggers the fallback. A non-null override with a
                    // usable value wins; otherwise the content color is read, so a node with a
                    // missing value and no override gets the content value.
                    OverrideValue overrideValue = (OverrideValue) NodeLocals.read(node, OverrideKeys.OVERRIDE);
                    if (overrideValue != null) {
                        value = overrideValue.value;
                        if (value != 16L) {
                            return value;
                        }
                    }
                    value = ((ColorValue) NodeLocals.read(node, ContentKeys.CONTENT)).value;
                }
                return value;
            case 1:
                OverrideValue secondaryOverride = (OverrideValue) NodeLocals.read(node, OverrideKeys.OVERRIDE);
                return ((ThemeValues) NodeLocals.read(node, ThemeLocals.THEME)).colors.secondary;
            default:
                OverrideValue primaryOverride = (OverrideValue) NodeLocals.read(node, OverrideKeys.OVERRIDE);
                return ((ThemeValues) NodeLocals.read(node, ThemeLocals.THEME)).colors.primary;
        }
    }

}
