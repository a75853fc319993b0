/*
 * Keeps the enabled flag, content and changed word of one ToggleSection call so that invoke can
 * make that call again with a given composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs AboutScreenKt.ToggleSection when its restart scope recomposes. */
public final class ToggleRestart implements Function2<Object, Object, Object> {
    private final boolean enabled;
    private final Function2 content;
    private final int changed;

    public ToggleRestart(boolean enabled, Function2 content, int changed) {
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set on the captured word before mixing, as the other restart blocks do.
        AboutScreenKt.ToggleSection(enabled, content, (Composer) composer, UiHelpers.mixBits(changed | 1));
        return Unit.INSTANCE;
    }
}
