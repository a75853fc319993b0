package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs an option dialog of AboutScreenKt when its restart scope recomposes: variant 0
 * ArgumentOptionsDialog, 1 CategoryOptionsDialog.
 */
public final class OptionDialogRestart implements Function2<Object, Object, Object> {
    private final String title;
    private final List options;
    private final ActionFunction onDismiss;
    private final LambdaFunction onSelect;
    private final int changed;
    private final int variant;

    public OptionDialogRestart(String title, List options, ActionFunction onDismiss, LambdaFunction onSelect, int changed,
            int variant) {
        this.title = title;
        this.options = options;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object ignored) {
        Composer composer = (Composer) composerArg;
        int flags = UiHelpers.mixBits(changed | 1);
        if (variant == 0) {
            AboutScreenKt.ArgumentOptionsDialog(title, options, onDismiss, onSelect, composer, flags);
        } else {
            AboutScreenKt.CategoryOptionsDialog(title, options, onDismiss, onSelect, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
