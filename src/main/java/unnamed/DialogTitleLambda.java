/*
 * Draws a dialog's title text in the current theme's headlineSmall style each time it is invoked
 * with a composer. Two instances are equal when both their title and variant match.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** An option dialog's title (variants 9: argument, 10: category) in the dialog title style. */
public final class DialogTitleLambda implements Function2<Object, Object, Object> {
    private final String title;
    private final int variant;

    public DialogTitleLambda(String title, int variant) {
        this.title = title;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The style is read from the theme on every invoke, so a theme change shows at the next
        // composition.
        ScreenWidgets.text(title, null, ThemeLocals.current(composer).typography.headlineSmall, composer);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DialogTitleLambda && ((DialogTitleLambda) other).title.equals(title)
                && ((DialogTitleLambda) other).variant == variant;
    }

    @Override
    public int hashCode() {
        // Matches equals: the title's hash times 31 plus the variant, so titles that are equal but
        // have variants 9 and 10 hash one apart.
        return title.hashCode() * 31 + variant;
    }
}
