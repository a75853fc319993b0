/*
 * Adapts a navigation item callback to NavigationItems.navigationItem, casting its untyped
 * arguments and always passing EmptyModifier as the modifier. Before drawing, it fills in change
 * bits for each argument whose bits the caller left at zero, asking the composer one argument at a
 * time. The item is skipped when the composer finds nothing relevant changed.
 */
package unnamed;

import kotlin.Unit;

public final class RouteContentLambda implements ItemContentFunction {
    @Override
    public final Object invoke(Object arg0, Boolean arg1, Object arg2, Object arg3, Object arg4,
                               Composer $composer, Integer arg6) {
        String title = (String) arg0;
        boolean selected = arg1;
        NavIcon icon = (NavIcon) arg2;
        SlotContent badge = (SlotContent) arg3;
        ActionFunction onClick = (ActionFunction) arg4;
        int $changed = arg6;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ((($changed & 48) == 0)) {
            $dirty |= $composer.changed(title) ? 32 : 16;
        }
        if ((($changed & 384) == 0)) {
            $dirty |= $composer.changedBoolean(selected) ? 256 : 128;
        }
        if ((($changed & 3072) == 0)) {
            $dirty |= $composer.changed(icon) ? 2048 : 1024;
        }
        if ((($changed & 24576) == 0)) {
            $dirty |= $composer.changedInstance(badge) ? 16384 : 8192;
        }
        if ((($changed & 196608) == 0)) {
            $dirty |= $composer.changedInstance(onClick) ? 131072 : 65536;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 599187) != 599186)) {
            // Reorders the change bits into navigationItem's parameter order: title, selected and
            // icon shift down three bits, the modifier's bits shift up nine into the fourth slot,
            // and badge and onClick keep their places.
            int flags = $dirty & 458752 | ($dirty >> 3 & 1022 | $dirty << 9 & 7168 | $dirty & 57344);
            NavigationItems.navigationItem(title, selected, icon, modifier, badge, onClick, $composer, flags);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
