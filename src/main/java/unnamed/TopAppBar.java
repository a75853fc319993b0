package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The top app bar: a 64dp bar of the container colour across the screen with the navigation
 * icon at the start, the title (title-large style, one line) taking the room left, and the
 * action icons at the end. The bar's colour reaches under the status bar: its row is padded by
 * the window's top and side insets that the layouts around it have not consumed.
 * TopAppBar(title, modifier, navigationIcon, actions, containerColor, titleColor); actions is
 * called as (row scope, composer, changed). Default bits: 2 modifier, 4 navigation icon, 8
 * actions, 16 container colour (surface), 32 title colour (on surface).
 */
public final class TopAppBar {
    /**
     * Restart group key; changing it makes existing compositions treat this call as different
     * content.
     */
    private static final int KEY = 0x54_6162;

    private TopAppBar() {
    }

    public static void TopAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, long containerColor,
            long titleColor, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        ThemeValues theme = ThemeLocals.current(composer);
        // A null modifier counts as defaulted.
        Modifier m = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        Function2 nav = (defaults & 4) != 0 ? null : navigationIcon;
        Function3 act = (defaults & 8) != 0 ? null : actions;
        // An unspecified colour falls back to the theme, just as a defaulted one does.
        long container = (defaults & 16) != 0 || !ColorValue.isSpecified(containerColor) ? theme.colors.surface : containerColor;
        long text = (defaults & 32) != 0 || !ColorValue.isSpecified(titleColor) ? theme.colors.onSurface : titleColor;
        TypeStyle style = theme.typography.titleLarge;
        WindowInsetsSpec window = WindowInsetsHolder.systemBars(composer);
        // The bottom inset is zero, so the bar pads only against the top and sides of the system
        // bars.
        Modifier insets = new InsetsPaddingElement(new WindowInsetsSpec(window.left, window.top, window.right, 0), true, null);
        Modifier bar = SizeModifiers.fillMaxWidth(m, 1.0f);
        SurfaceWidgets.Surface(bar, Shapes.DEFAULT, container, text, 0.0f, 0.0f, null, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            // The start padding is 4dp when a navigation icon comes first and 16dp before a bare
            // title; the end padding is always 4dp.
            Modifier row = SizeModifiers.height(SizeModifiers.fillMaxWidth(insets.then(new PaddingElement(nav != null ? 4.0f : 16.0f, 0.0f,
                    4.0f, 0.0f, true)), 1.0f), 64.0f);
            RowLayout.row(row, Arrangement.START, VerticalAlignment.CENTER, (Function2) (c2, ch2) -> {
                Composer r = (Composer) c2;
                // Different group keys with and without the icon, so switching between the two
                // never reuses the other branch's slots.
                r.startReplaceGroup(nav != null ? 1 : 0);
                if (nav != null) {
                    BoxLayout.box(SizeModifiers.size(EmptyModifier.INSTANCE, 48.0f), Alignment.CENTER, false, nav, r);
                }
                r.endGroup(false);
                // Weight 1 with fill: the title takes all the width that the icon and actions
                // leave.
                Modifier titleBox = new WeightModifier(1.0f, true);
                BoxLayout.box(nav != null ? titleBox.then(new PaddingElement(12.0f, 0.0f, 0.0f, 0.0f, true)) : titleBox,
                        Alignment.CENTER_START, false, (Function2) (c3, ch3) -> {
                            Composer t = (Composer) c3;
                            // The title-large style reaches the title text through this provider;
                            // endProviders below must balance it.
                            t.startProviders(new ProvidedValue[] {TextComponents.LOCAL_TEXT_STYLE.provides(style)});
                            if (title != null) {
                                title.invoke(t, 0);
                            }
                            t.endProviders();
                            return Unit.INSTANCE;
                        }, r);
                r.startReplaceGroup(act != null ? 1 : 0);
                if (act != null) {
                    RowLayout.row(EmptyModifier.INSTANCE, Arrangement.END, VerticalAlignment.CENTER, (Function2) (c4, ch4) -> {
                        // The row scope is passed as null, so actions must not use their row-scope
                        // argument.
                        act.invoke(null, c4, 0);
                        return Unit.INSTANCE;
                    }, r);
                }
                r.endGroup(false);
                return Unit.INSTANCE;
            }, inner);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        // A null scope means nothing read here can restart this call, so no update block is set.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                // changed | 1 forces this call to recompose. The raw arguments are passed, so the
                // defaults resolve again.
                TopAppBar(title, modifier, navigationIcon, actions, containerColor, titleColor, (Composer) c, UiHelpers.mixBits(changed | 1),
                        defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
