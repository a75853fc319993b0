package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs a screen composable of AboutScreenKt when its restart scope recomposes: variant 20, StrategyScreen. */
public final class ScreenRestart implements Function2<Object, Object, Object> {
    private final int changed;
    private final int variant;

    public ScreenRestart(int changed, int variant) {
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The restart passes on the changed flags of the first call with the lowest bit set; the
        // second argument is never read.
        AboutScreenKt.StrategyScreen(UiHelpers.mixBits(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
