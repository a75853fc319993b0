package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The about screen's composable blocks, by variant: 0 and 1 re-run AboutHeader and AboutScreen
 * with their changed flags when their restart scopes recompose; 5 (AboutScreenKt.aboutContent) is
 * the about body's header slot (ComposeContentLambda 4: AboutHeader).
 */
public final class AboutScreenLambda implements Function2<Object, Object, Object> {
    private final int changed;
    private final int variant;

    public AboutScreenLambda(int variant) {
        this(0, variant);
    }

    public AboutScreenLambda(int changed, int variant) {
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                // The flags saved at creation go to the re-run with bit 0 set; changedArg is
                // unused by variants 0 and 1.
                AboutScreenKt.AboutHeader(UiHelpers.mixBits(changed | 1), composer);
                break;
            case 1:
                AboutScreenKt.AboutScreen(UiHelpers.mixBits(changed | 1), composer);
                break;
            default:
                // Any variant other than 0 or 1 draws the header slot, passing changedArg through.
                new ComposeContentLambda(4).invoke(null, composer, changedArg);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        // Equal variant and flags make two instances equal, matching hashCode.
        return other instanceof AboutScreenLambda && ((AboutScreenLambda) other).variant == variant
                && ((AboutScreenLambda) other).changed == changed;
    }

    @Override
    public int hashCode() {
        return variant * 31 + changed;
    }
}
