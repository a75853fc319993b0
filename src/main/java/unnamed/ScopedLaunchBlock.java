/*
 * Composable two-argument lambda that shows an option dialog with the captured name, items,
 * content action and owner lambda. It picks ArgumentOptionsDialog when switchIndex is 0 and
 * CategoryOptionsDialog otherwise.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;

public final class ScopedLaunchBlock implements SuspendFunction2 {
    public final int switchIndex;
    public final String name;
    public final List items;
    public final ActionFunction content;
    public final LambdaFunction owner;

    public ScopedLaunchBlock(String str, List list, ActionFunction actionFunction, LambdaFunction lambdaFunction, int i, int i2) {
        this.switchIndex = i2;
        this.name = str;
        this.items = list;
        this.content = actionFunction;
        this.owner = lambdaFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer arrives as the first argument, and the result is always Unit.
        int switchIndex = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        switch (switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only null-checked above; the dialog receives the value
                // from UiHelpers.mixBits(1) instead.
                int i = UiHelpers.mixBits(1);
                AboutScreenKt.ArgumentOptionsDialog(this.name, this.items, this.content, this.owner, composer, i);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = UiHelpers.mixBits(1);
                AboutScreenKt.CategoryOptionsDialog(this.name, this.items, this.content, this.owner, composer2, i2);
                return unit;
        }
    }
}
