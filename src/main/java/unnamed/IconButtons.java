package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * IconButton: a 40dp round touch target (at least 48dp with its margin) holding an icon centred,
 * in the content colour (dimmed when disabled); a tap runs onClick.
 * IconButton(onClick, modifier, enabled, content); default bits 2 modifier, 4 enabled.
 */
public final class IconButtons {
    private static final int KEY = 0x49_6362;

    private IconButtons() {
    }

    public static void IconButton(ActionFunction onClick, Modifier modifier, boolean enabled, Function2 content, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(KEY);
        // A null modifier is treated like an omitted one.
        Modifier m = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        // enabled counts as true when bit 4 marks it omitted.
        boolean e = (defaults & 4) != 0 || enabled;
        long color = ContentKeys.current(composer);
        if (!e) {
            // Disabled content uses the content colour with alpha 0.38.
            color = ColorValue.withAlpha(0.38f, color);
        }
        Modifier target = Clickables.clickable(SizeModifiers.size(m, 40.0f), e, null, null, onClick);
        composer.startProviders(new ProvidedValue[] {ContentKeys.CONTENT.provides(new ColorValue(color))});
        BoxLayout.box(target, Alignment.CENTER, false, content, composer);
        composer.endProviders();
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart passes the caller's own modifier, enabled and defaults, so omitted
            // values are resolved again.
            scope.updateBlock = (Function2) (c, ignored) -> {
                IconButton(onClick, modifier, enabled, content, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
