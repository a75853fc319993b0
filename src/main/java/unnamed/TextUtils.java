package unnamed;

/**
 * Small steps the button labels and nested layouts share: the gap-then-label of an icon button
 * (a horizontal spacer before the string) and the composite key hash set-and-commit of a node.
 */
public final class TextUtils {
    private TextUtils() {
    }

    /**
     * Emits a spacer of the given width (dp) after the icon, then returns the string resource id
     * for the label that follows it. The spacer is emitted through spacerComposer, the string is
     * read through composer (the same composer at every call site).
     */
    public static String labelWithPadding(float padding, Composer spacerComposer, int id, Composer composer) {
        // The spacer is emitted before the label string is read, so it comes first in emission
        // order.
        Spacers.spacer(spacerComposer, SizeModifiers.width(EmptyModifier.INSTANCE, padding));
        return StringResources.getString(id, composer);
    }

    /**
     * Sets the composite key hash on the current node through setter and commits it right away,
     * before the node's modifier is set.
     */
    public static void setHashKey(int keyHash, Composer composer, NodeSetter setter, Composer commitComposer) {
        // The key hash is boxed for the setter. Set runs before commit, so the commit sees this
        // keyHash.
        NodeUpdater.set(setter, composer, Integer.valueOf(keyHash));
        NodeUpdater.commitKeyHash(commitComposer);
    }
}
