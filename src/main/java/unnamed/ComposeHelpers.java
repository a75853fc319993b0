package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Composition helpers of the about and strategy screens: string resources (as StringResources
 * reads them) and a section whose content is composed only while it is enabled.
 */
public final class ComposeHelpers {
    private static final int TOGGLED_KEY = 0x54_676c;

    private ComposeHelpers() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources.getString(id, composer);
    }

    public static String stringResourceWithArgs(int id, Object[] args, Composer composer) {
        return StringResources.formatString(id, args, composer);
    }

    /** TextUtils.labelWithPadding under the name ComposeContentLambda calls it. */
    public static String labeledString(float width, Composer composer, int id, Composer labelComposer) {
        return TextUtils.labelWithPadding(width, composer, id, labelComposer);
    }

    /** Composes content while enabled; flags carry content's changed bits (bits 4 to 6). */
    public static void toggledContent(boolean enabled, Function2 content, Composer composer, int flags) {
        // The group is opened even when disabled, so turning content off removes its groups and
        // remembered values when the group ends.
        composer.startReplaceGroup(TOGGLED_KEY);
        if (enabled) {
            // Bits 4 to 6 move to bits 1 to 3 and bit 0 is cleared, so content is never forced to
            // run; flags 0x70 gives 0xe.
            content.invoke(composer, Integer.valueOf(flags >> 3 & 0xe));
        }
        composer.endReplaceGroup();
    }
}
