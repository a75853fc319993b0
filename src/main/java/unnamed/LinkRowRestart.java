/*
 * Holds the arguments of one AboutScreenKt.LinkRow call and repeats that call with the composer
 * the restart scope supplies.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs AboutScreenKt.LinkRow with the same arguments when its restart scope recomposes. */
public final class LinkRowRestart implements Function2<Object, Object, Object> {
    private final String title;
    private final String subtitle;
    private final ImageVector icon;
    private final long tint;
    private final ActionFunction onClick;
    private final int changed;

    public LinkRowRestart(String title, String subtitle, ImageVector icon, long tint, ActionFunction onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.tint = tint;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The lowest bit is set on the saved flags before UiHelpers.mixBits, and the click action
        // passed is the same one that was captured.
        AboutScreenKt.LinkRow(title, subtitle, icon, tint, onClick, (Composer) composer, UiHelpers.mixBits(changed | 1));
        return Unit.INSTANCE;
    }
}
