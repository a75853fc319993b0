package unnamed;

/**
 * Composition helpers: a plain mutable state (default-value factories); the scaffold's slots in
 * their layout (ScaffoldLayout.layout) as the scaffold's content lambda (ComposeLambda) calls them.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static MutableState stateOf(Object value) {
        return SnapshotStates.mutableStateOf(value);
    }

    public static void renderSlots(int fabPosition, kotlin.jvm.functions.Function2 topBar, kotlin.jvm.functions.Function3 content,
            kotlin.jvm.functions.Function2 snackbar, kotlin.jvm.functions.Function2 fab, WindowInsetsSpec insets,
            kotlin.jvm.functions.Function2 bottomBar, Composer composer, int changed) {
        // The slot lambdas pass through unchanged; ScaffoldLayout.layout decides where each slot
        // goes and where the FAB sits.
        ScaffoldLayout.layout(fabPosition, topBar, content, snackbar, fab, insets, bottomBar, composer);
    }
}
