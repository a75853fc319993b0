/*
 * h either draws a status chip's label or runs UiHelpers2.statusChip again, depending on kind; the
 * first constructor takes kind as given with changed 0, and the second fixes kind at 0 and keeps
 * the caller's changed bits.
 */
package unnamed;

import com.zapret2.app.R;

/**
 * Kind 4: the status chip's label ("Active" or "Inactive") in the label style. Kind 0 (made with
 * the changed bits first): the restart block of UiHelpers2.statusChip.
 */
public final class StatusChipLambda implements ShrunkSuspendFunction2 {
    private final boolean active;
    private final int changed;
    private final int kind;

    public StatusChipLambda(boolean active, int kind, byte unused) {
        this.active = active;
        this.changed = 0;
        this.kind = kind;
    }

    public StatusChipLambda(int changed, boolean active) {
        this.active = active;
        this.changed = changed;
        this.kind = 0;
    }

    @Override
    public Object h(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 4:
                // active picks the label string from resources, which is shown with 12 and 6 of
                // padding in the theme's labelLarge style.
                String label = StringResources.get(active ? R.string.status_active : R.string.status_inactive, composer);
                ScreenWidgets.text(label, SizeModifiers.padding(EmptyModifier.INSTANCE, 12.0F, 6.0F, 0),
                        ThemeLocals.current(composer).typography.labelLarge, composer);
                break;
            case 0:
                UiHelpers2.statusChip(active, composer, UiHelpers.mixBits(changed | 1));
                break;
            default:
                // Any kind other than 4 or 0 throws.
                throw new IllegalStateException("StatusChipLambda kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
