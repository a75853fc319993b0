/*
 * Draws one fixed line: the loading string, padded 16 dp on every side, in the current theme's
 * bodyMedium style.
 */
package unnamed;

import com.zapret2.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The strategy screen's loading line (AboutScreenKt.placeholderContent, variant 20). */
public final class SingletonComposableContent implements Function2<Object, Object, Object> {
    private final int variant;

    public SingletonComposableContent(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ScreenWidgets.text(StringResources.getString(R.string.strategy_loading, composer),
                SizeModifiers.padding(EmptyModifier.INSTANCE, 16.0f), ThemeLocals.current(composer).typography.bodyMedium, composer);
        // It returns Unit so the block satisfies the Function2 slot contract.
        return Unit.INSTANCE;
    }
}
