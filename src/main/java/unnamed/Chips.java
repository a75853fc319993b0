/*
 * Both public chips resolve their omitted arguments from the defaults bit mask, attach the tap
 * handling to the caller's modifier, and hand everything to render. render reads the current theme
 * to choose the fill, content colour and border, then draws a Surface that holds a padded row.
 * Each entry point opens its own restart group, and the scope it leaves behind recomposes the chip
 * by calling it again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Chips: 32dp high, 8dp rounded, a row of an optional 18dp leading icon and the label (label
 * style). A filter chip shows whether it is selected (secondary container fill, else a 1dp
 * outline) and calls onClick on a tap; an assist chip is an outlined chip that calls onClick.
 * Disabled chips are dimmed and don't react.
 */
public final class Chips {
    /**
     * AssistChip uses KEY + 1, so the two chips never share a group key.
     */
    private static final int KEY = 0x43_6870;

    private Chips() {
    }

    /** FilterChip(selected, onClick, label, modifier, enabled, leadingIcon); default bits 8 modifier, 16 enabled, 32 icon. */
    public static void FilterChip(boolean selected, ActionFunction onClick, Function2 label, Modifier modifier, boolean enabled,
            Function2 leadingIcon, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        // A set default bit takes precedence over the argument, and a null modifier also falls
        // back to the empty modifier.
        Modifier m = (defaults & 8) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        // An omitted enabled means enabled: defaults 16 with enabled false still gives e = true.
        boolean e = (defaults & 16) != 0 || enabled;
        Function2 icon = (defaults & 32) != 0 ? null : leadingIcon;
        Modifier tap = Clickables.selectable(m, selected, e, null, onClick);
        render(tap, selected, e, icon, label, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Recomposition passes the raw arguments and the same defaults, so the defaults are
            // resolved again on each call; bit 1 is forced on in changed.
            scope.updateBlock = (Function2) (c, ignored) -> {
                FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** AssistChip(onClick, label, modifier, enabled, leadingIcon); default bits 4 modifier, 8 enabled, 16 icon. */
    public static void AssistChip(ActionFunction onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(KEY + 1);
        Modifier m = (defaults & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        boolean e = (defaults & 8) != 0 || enabled;
        Function2 icon = (defaults & 16) != 0 ? null : leadingIcon;
        Modifier tap = Clickables.clickable(m, e, null, null, onClick);
        // An assist chip is always rendered as unselected, so it has a transparent fill and the
        // 1dp outline.
        render(tap, false, e, icon, label, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                AssistChip(onClick, label, modifier, enabled, leadingIcon, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    static void render(Modifier modifier, boolean selected, boolean enabled, Function2 icon, Function2 label, Composer composer) {
        ThemeValues theme = ThemeLocals.current(composer);
        ColorPalette colors = theme.colors;
        long container = selected ? colors.secondaryContainer : ColorValue.TRANSPARENT;
        long content = selected ? colors.onSecondaryContainer : colors.onSurfaceVariant;
        if (!enabled) {
            // When disabled, a selected chip keeps a 12% onSurface fill and an unselected one
            // stays transparent, while the content of either drops to 38% onSurface.
            container = selected ? ColorValue.withAlpha(0.12f, colors.onSurface) : container;
            content = ColorValue.withAlpha(0.38f, colors.onSurface);
        }
        // Only unselected chips get a border, which dims to 12% onSurface when disabled.
        BorderStroke border = selected ? null
                : new BorderStroke(1.0f, new SolidColor(enabled ? colors.outline : ColorValue.withAlpha(0.12f, colors.onSurface)));
        // With both minimum and maximum set to 32, the height is fixed at 32dp.
        Modifier sized = SizeModifiers.heightIn(modifier, 32.0f, 32.0f, 0);
        TypeStyle style = theme.typography.labelLarge;
        SurfaceWidgets.Surface(sized, theme.shapes.small, container, content, 0.0f, 0.0f, border, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            // The start padding drops from 16dp to 8dp when an icon leads, and the end padding
            // stays 16dp.
            Modifier row = new PaddingElement(icon != null ? 8.0f : 16.0f, 0.0f, 16.0f, 0.0f, true);
            RowLayout.row(SizeModifiers.fillMaxHeight(row, 1.0f), new Arrangement(Arrangement.KIND_SPACED, 8.0f, -1.0f),
                    VerticalAlignment.CENTER, (Function2) (c2, ch2) -> {
                        Composer r = (Composer) c2;
                        // The group key depends on whether an icon is present, so adding or
                        // removing the icon swaps groups instead of reusing the icon's slots for
                        // the label.
                        r.startReplaceGroup(icon != null ? 1 : 0);
                        if (icon != null) {
                            BoxLayout.box(SizeModifiers.size(EmptyModifier.INSTANCE, 18.0f), Alignment.CENTER, true, icon, r);
                        }
                        r.endGroup(false);
                        // The label style reaches only the label, and it is popped by endProviders
                        // below; a null label leaves just the icon in the row.
                        r.startProviders(new ProvidedValue[] {TextComponents.LOCAL_TEXT_STYLE.provides(style)});
                        if (label != null) {
                            label.invoke(r, 0);
                        }
                        r.endProviders();
                        return Unit.INSTANCE;
                    }, inner);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
