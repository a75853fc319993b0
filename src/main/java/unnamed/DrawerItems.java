package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.zapret2.app.R;

/**
 * The items of the navigation drawer and the "more destinations" sheet: the drawer's header (the
 * app's name), a group's header (its title in the label style) and a destination item (a 56dp
 * pill across the sheet with the destination's icon and title, filled with the secondary
 * container colour when it is the current one; a tap runs onClick).
 */
public final class DrawerItems {
    /**
     * The three group keys must stay distinct so each composable's restart group is told apart.
     */
    private static final int HEADER_KEY = 0x44_4968;
    private static final int GROUP_KEY = 0x44_4967;
    private static final int ITEM_KEY = 0x44_4969;
    /** Text defaults: font size, letter spacing, line height, overflow, soft wrap, min lines. */
    private static final int ONE_LINE_DEFAULTS = (1 << 3) | (1 << 7) | (1 << 10) | (1 << 11) | (1 << 12) | (1 << 14);

    private DrawerItems() {
    }

    /**
     * The drawer's header: the app's name in the headline style and, unless compact, the
     * installed version under it. Default bits: 1 compact (false), 2 showSubtitle (true).
     */
    public static void header(boolean compact, boolean showSubtitle, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(HEADER_KEY);
        // With default bit 1 set, compact is treated as false whatever was passed.
        boolean isCompact = (defaults & 1) == 0 && compact;
        // With default bit 2 set, showSubtitle is treated as true whatever was passed.
        boolean subtitle = (defaults & 2) != 0 || showSubtitle;
        ThemeValues theme = ThemeLocals.current(composer);
        // The package manager is queried only when the version line is shown. Compact mode never
        // queries it.
        String version = subtitle && !isCompact ? versionName((Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext)) : null;
        // The top padding is 12dp in compact mode and 24dp otherwise.
        Modifier padded = SizeModifiers.padding(EmptyModifier.INSTANCE, 28.0f, isCompact ? 12.0f : 24.0f, 16.0f, 8.0f, 0);
        ColumnLayout.column(padded, Arrangement.TOP, HorizontalAlignment.START, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            line(StringResources.get(R.string.app_name, inner), EmptyModifier.INSTANCE, theme.colors.onSurface,
                    isCompact ? theme.typography.titleLarge : theme.typography.headlineSmall, inner);
            // Key 1 or 0 marks whether the version line is present, so showing or hiding it
            // replaces the group rather than mismatching its slots.
            inner.startReplaceGroup(version != null ? 1 : 0);
            if (version != null) {
                line(version, SizeModifiers.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 0.0f, 0.0f, 0),
                        theme.colors.onSurfaceVariant, theme.typography.bodyMedium, inner);
            }
            inner.endGroup(false);
            return Unit.INSTANCE;
        }, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                // changed | 1 forces the restarted call to run. defaults is passed on unchanged,
                // so the same defaults apply again.
                header(compact, showSubtitle, (Composer) c, UiHelpers.mixBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** A group's title over its items: label style, on-surface-variant, 28dp from the start. */
    public static void groupHeader(String title, Composer composer, int changed) {
        composer.startRestartGroup(GROUP_KEY);
        // Bit 4 means the title changed, bit 2 that it did not. The body is skipped only when it
        // is unchanged (dirty & 3 == 2) and bit 1 does not force it.
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ThemeValues theme = ThemeLocals.current(composer);
            Modifier padded = SizeModifiers.padding(EmptyModifier.INSTANCE, 28.0f, 16.0f, 16.0f, 8.0f, 0);
            line(title, padded, theme.colors.onSurfaceVariant, theme.typography.titleSmall, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                groupHeader(title, (Composer) c, UiHelpers.mixBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /** One destination: icon and title in a pill, highlighted when selected; a tap runs onClick. */
    public static void destinationItem(NavDestination item, boolean selected, ClickAction onClick, Composer composer, int changed) {
        composer.startRestartGroup(ITEM_KEY);
        // The bits are item 2/4, selected 16/32 and onClick 128/256. If all are unchanged, dirty &
        // 0x93 is 2|16|128 = 0x92, and the body is skipped unless bit 1 forces it.
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changed(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 0x92)) {
            ThemeValues theme = ThemeLocals.current(composer);
            long content = selected ? theme.colors.onSecondaryContainer : theme.colors.onSurfaceVariant;
            Modifier pill = SizeModifiers.height(SizeModifiers.fillMaxWidth(
                    SizeModifiers.padding(EmptyModifier.INSTANCE, 12.0f, 0.0f, 12.0f, 0.0f, 0), 1.0f), 56.0f);
            Modifier target = Clickables.selectable(pill, selected, true, null, onClick);
            if (selected) {
                // Only the selected item gets a fill; unselected items show none.
                target = target.then(new BackgroundElement(theme.colors.secondaryContainer, CornerShapes.defaultShape));
            }
            // Padding is added after the background, so the icon and title sit inside the pill.
            Modifier row = target.then(new PaddingElement(16.0f, 0.0f, 24.0f, 0.0f, true));
            String title = StringResources.get(item.titleRes, composer);
            RowLayout.row(row, Arrangement.START, VerticalAlignment.CENTER, (Function2) (c, ch) -> {
                Composer inner = (Composer) c;
                // No content description: the title beside the icon carries the meaning.
                IconWidgets.Icon(item.icon.imageVector(), null, SizeModifiers.size(EmptyModifier.INSTANCE, 24.0f), content, inner, 0, 0);
                Spacers.spacer(inner, SizeModifiers.width(EmptyModifier.INSTANCE, 12.0f));
                line(title, EmptyModifier.INSTANCE, content, theme.typography.labelLarge, inner);
                return Unit.INSTANCE;
            }, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2) (c, ignored) -> {
                destinationItem(item, selected, onClick, (Composer) c, UiHelpers.mixBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /** The installed version's name, null when the package manager gives none. */
    private static String versionName(Context context) {
        try {
            // versionName can itself be null, and then the header shows no version line.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package also gives null, which hides the version line.
            return null;
        }
    }

    /** One line of text in a colour and style. */
    static void line(String text, Modifier modifier, long color, TypeStyle style, Composer composer) {
        // All text goes through here, so every line shares the same Text defaults mask.
        TextComponents.Text(text, modifier, color, 0L, 0L, 0L, 0, false, 1, 0, style, composer, 0, 0, ONE_LINE_DEFAULTS);
    }
}
