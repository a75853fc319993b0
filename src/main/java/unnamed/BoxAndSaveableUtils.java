package unnamed;

import kotlin.jvm.functions.Function0;

/** The shrunk files' names: K rememberSaveable with the automatic saver, h a box holding content. */
public final class BoxAndSaveableUtils {
    private BoxAndSaveableUtils() {
    }

    /** A top-start box with modifier holding content (Box(modifier) { content }). */
    public static void h(Modifier modifier, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        // Plain forwarders: every argument passes straight through, so behaviour is that of
        // BoxLayout.box and SaveableState.rememberSaveable.
        BoxLayout.box(modifier, content, composer, changed);
    }

    public static Object K(Object[] inputs, Function0 init, Composer composer, int changed) {
        return SaveableState.rememberSaveable(inputs, init, composer, changed);
    }
}
