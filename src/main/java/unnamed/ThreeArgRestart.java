/*
 * Replays one of two three-argument composables with the arguments it captured, picked by kind,
 * whenever h is called with a composer.
 */
package unnamed;

/**
 * Restart block of a three-argument composable: kind 10 the logs screen's command pane
 * (state, onRefresh, modifier), kind 2 the Android view host (factory, update, content).
 */
public final class ThreeArgRestart implements ShrunkSuspendFunction2 {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int changed;
    private final int kind;

    public ThreeArgRestart(Object first, Object second, Object third, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        // Bit 0 is forced on in the captured word before UiHelpers.mixBits, and the result becomes
        // the flags of the replayed call.
        int flags = UiHelpers.mixBits(changed | 1);
        switch (kind) {
            case 10:
                // The casts depend on kind: for 10, first, second and third must be the state,
                // refresh action and modifier, or a ClassCastException is thrown here.
                UiHelpers2.logsPane((LogsUiState) first, (ActionFunction) second, (Modifier) third, (Composer) composer, flags);
                break;
            case 2:
                UiHelpers2.androidViewHost((ActionFunction) first, (DialogProperties) second, (ComposableLambdaHolder) third,
                        (Composer) composer, flags);
                break;
            default:
                // The constructor accepts any int, so a kind other than 10 or 2 only fails here,
                // when h runs.
                throw new IllegalStateException("ThreeArgRestart kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
