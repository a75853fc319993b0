package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The navigation bar and its items. The bar is an 80dp row of the surface-container colour across
 * the bottom of the screen; each item takes an equal share of it and shows its icon in a 64x32dp
 * pill (filled with the secondary container colour when selected, the badge over its top end)
 * above its title; a tap runs onClick.
 */
public final class NavigationItems {
    private static final int BAR_KEY = 0x4E_4261;
    private static final int ITEM_KEY = 0x4E_4269;

    private NavigationItems() {
    }

    /** NavigationBar(content): content is the row of items, called as (composer, changed). */
    public static void navigationBar(Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(BAR_KEY);
        ThemeValues theme = ThemeLocals.current(composer);
        // The bar is a fixed 80dp tall and spans the full width.
        Modifier bar = SizeModifiers.height(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 80.0f);
        SurfaceWidgets.Surface(bar, Shapes.DEFAULT, theme.colors.surfaceContainer, theme.colors.onSurface, 0.0f, 0.0f, null,
                (Function2) (c, ch) -> {
                    RowLayout.row(SizeModifiers.fillMaxSize(new PaddingElement(8.0f, 0.0f, 8.0f, 0.0f, true), 1.0f),
                            Arrangement.START, VerticalAlignment.CENTER, content, (Composer) c);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                navigationBar(content, (Composer) c, UiHelpers.mixBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * NavigationBarItem(title, selected, icon, modifier, badge, onClick): flags hold the changed
     * bits of title (1-3), selected (4-6), icon (7-9), modifier (10-12), badge (13-15), onClick
     * (16-18). badge (may be null) is called as (scope, composer, changed).
     */
    public static void navigationItem(String title, boolean selected, NavIcon icon, Modifier modifier, SlotContent badge,
            ActionFunction onClick, Composer composer, int flags) {
        composer.startRestartGroup(ITEM_KEY);
        ThemeValues theme = ThemeLocals.current(composer);
        // Selected items use the on-secondary-container colour so the icon stands out on the
        // filled pill.
        long iconColor = selected ? theme.colors.onSecondaryContainer : theme.colors.onSurfaceVariant;
        long labelColor = selected ? theme.colors.onSurface : theme.colors.onSurfaceVariant;
        // Weight 1 on every item gives each one an equal share of the row.
        Modifier item = Clickables.selectable(SizeModifiers.fillMaxHeight(
                (modifier != null ? modifier : EmptyModifier.INSTANCE).then(new WeightModifier(1.0f, true)), 1.0f),
                selected, true, null, onClick);
        ColumnLayout.column(item, Arrangement.CENTER, HorizontalAlignment.CENTER, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            Modifier pill = SizeModifiers.size(EmptyModifier.INSTANCE, 64.0f, 32.0f);
            // Unselected items keep the 64x32dp space without a fill, so the icon does not move
            // when selection changes.
            if (selected) {
                pill = pill.then(new BackgroundElement(theme.colors.secondaryContainer, CornerShapes.defaultShape));
            }
            BoxLayout.box(pill, Alignment.CENTER, false, (Function2) (c2, ch2) -> {
                Composer box = (Composer) c2;
                IconWidgets.Icon(icon.imageVector(), null, SizeModifiers.size(EmptyModifier.INSTANCE, 24.0f), iconColor, box, 0, 0);
                // A replace group keyed on whether a badge exists, so adding or removing the badge
                // does not shift the slots after it.
                box.startReplaceGroup(badge != null ? 1 : 0);
                if (badge != null) {
                    // The box is centred in the pill: with the pill 64dp wide, the box spans
                    // 12–52dp and the icon 20–44dp, so the badge's end sits 8dp past the icon's
                    // end.
                    BoxLayout.box(SizeModifiers.size(EmptyModifier.INSTANCE, 40.0f, 24.0f), Alignment.TOP_END, false,
                            (Function2) (c3, ch3) -> badge.invoke(null, c3, 0), box);
                }
                box.endGroup(false);
                return Unit.INSTANCE;
            }, inner);
            Spacers.spacer(inner, SizeModifiers.height(EmptyModifier.INSTANCE, 4.0f));
            DrawerItems.line(title, EmptyModifier.INSTANCE, labelColor, theme.typography.labelMedium, inner);
            return Unit.INSTANCE;
        }, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                navigationItem(title, selected, icon, modifier, badge, onClick, (Composer) c, UiHelpers.mixBits(flags | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
