package unnamed;

import com.zapret2.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Fixed texts of the strategy dialogs (AboutScreenKt.titleContent and dismissContent), by variant:
 * 15 the desync category title, 16 the "Cancel" label (a plain slot, or a button's row slot).
 */
public final class SingletonComposableLambda implements Function2<Object, Object, Object>,
        Function3<Object, Object, Object, Object> {
    private final int variant;

    public SingletonComposableLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (variant == 15) {
            ScreenWidgets.text(StringResources.getString(R.string.strategy_category_title, composer), null,
                    ThemeLocals.current(composer).typography.titleSmall, composer);
        } else {
            ScreenWidgets.text(StringResources.getString(R.string.action_cancel, composer), null, null, composer);
        }
        return Unit.INSTANCE;
    }
}
