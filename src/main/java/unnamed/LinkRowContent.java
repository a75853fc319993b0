/*
 * Lays out a link row as a spaced row: the tinted icon, then a start-aligned column of title text
 * and, when present, the subtitle. Equality compares all four captured values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A link row's body: the icon in the tint, then the title over the subtitle (the address). */
public final class LinkRowContent implements Function2<Object, Object, Object> {
    private final long tint;
    private final ImageVector icon;
    private final String title;
    private final String subtitle;

    public LinkRowContent(long tint, ImageVector icon, String title, String subtitle) {
        this.tint = tint;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The typography is read once from the theme locals, and both texts take their styles from
        // it.
        Typography2 typography = ThemeLocals.current(composer).typography;
        RowLayout.row(EmptyModifier.INSTANCE, Arrangement.spacedBy(16.0f), VerticalAlignment.CENTER, (Function2) (c, ch) -> {
            IconWidgets.Icon(icon, null, null, tint, (Composer) c, 0, 4);
            ColumnLayout.column(EmptyModifier.INSTANCE, Arrangement.spacedBy(2.0f), HorizontalAlignment.START,
                    (Function2) (c2, ch2) -> {
                        ScreenWidgets.text(title, null, typography.titleMedium, (Composer) c2);
                        // An empty subtitle adds no second line, so the title stands alone beside
                        // the icon.
                        if (!subtitle.isEmpty()) {
                            ScreenWidgets.text(subtitle, null, typography.bodySmall, (Composer) c2);
                        }
                        return Unit.INSTANCE;
                    }, (Composer) c);
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LinkRowContent)) {
            return false;
        }
        LinkRowContent that = (LinkRowContent) other;
        // The icon is compared by identity, so two equal but distinct ImageVector objects make the
        // rows unequal.
        return tint == that.tint && icon == that.icon && title.equals(that.title) && subtitle.equals(that.subtitle);
    }

    @Override
    public int hashCode() {
        // Only title and subtitle feed the hash; rows that are equal always share them, so this
        // agrees with equals.
        return title.hashCode() * 31 + subtitle.hashCode();
    }
}
