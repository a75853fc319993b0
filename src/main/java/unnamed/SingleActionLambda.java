/*
 * Runs one of two composable bodies, chosen by kind, each wired to a single action: a cancel text
 * button, or the hosts editor screen given its changed flags.
 */
package unnamed;

import com.zapret2.app.R;

/**
 * Kind 11: a confirm dialog's dismiss button ("Cancel", running onDismiss). Kind 12: the restart
 * block of the raw hosts editor screen (UiHelpers2.hostsScreen) with its onBack.
 */
public final class SingleActionLambda implements ShrunkSuspendFunction2 {
    private final ActionFunction action;
    private final int changed;
    private final int kind;

    public SingleActionLambda(ActionFunction onDismiss, int kind) {
        this(onDismiss, 0, kind);
    }

    public SingleActionLambda(ActionFunction action, int changed, int kind) {
        this.action = action;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object h(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 11:
                ScreenWidgets.textButton(StringResources.get(R.string.action_cancel, composer), true, action, composer);
                break;
            case 12:
                // Bit 1 is forced into the stored changed flags before UiHelpers.mixBits turns
                // them into the flags passed to the screen.
                UiHelpers2.hostsScreen(action, composer, UiHelpers.mixBits(changed | 1));
                break;
            default:
                // Any kind other than 11 or 12 throws as soon as the block is invoked.
                throw new IllegalStateException("SingleActionLambda kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
