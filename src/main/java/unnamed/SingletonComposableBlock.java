package unnamed;

import com.zapret2.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Fixed pieces of the strategy cards (AboutScreenKt's shared holders), by variant: 5 the "Save"
 * label, 6 the code icon, 7 the "Enabled" label, 8 the copy icon, 9 the "More" label. Each runs as
 * a plain slot (composer, changed) or as a row slot (scope, composer, changed).
 */
public final class SingletonComposableBlock implements Function2<Object, Object, Object>,
        Function3<Object, Object, Object, Object> {
    /**
     * Only variants 5 to 9 are expected; the value is fixed at construction.
     */
    private final int variant;

    public SingletonComposableBlock(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 5:
                ScreenWidgets.text(StringResources.getString(R.string.action_save, composer), null, null, composer);
                break;
            case 6:
                IconWidgets.Icon(AboutScreenKt.codeIcon(), null, SizeModifiers.size(EmptyModifier.INSTANCE, AboutScreenKt.iconSize),
                        ColorValue.UNSPECIFIED, composer, 0, 8);
                break;
            case 7:
                ScreenWidgets.text(StringResources.getString(R.string.strategy_enabled, composer), null,
                        ThemeLocals.current(composer).typography.labelLarge, composer);
                break;
            case 8:
                IconWidgets.Icon(AboutScreenKt.contentCopyIcon(), null,
                        SizeModifiers.size(EmptyModifier.INSTANCE, AboutScreenKt.iconSize), ColorValue.UNSPECIFIED, composer, 0, 8);
                break;
            // Every variant other than 5 to 8, not only 9, shows the "More" label.
            default:
                ScreenWidgets.text(StringResources.getString(R.string.strategy_more, composer), null, null, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
