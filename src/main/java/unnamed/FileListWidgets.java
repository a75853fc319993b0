package unnamed;

/**
 * The heading of a file list (the hostlist files, the preset files): the title in the theme's
 * small title style and primary colour, with a little space above and below it.
 */
public final class FileListWidgets {
    private FileListWidgets() {
    }

    public static void FileList(String title, Modifier modifier, Composer composer, int changed) {
        // A null modifier becomes the empty one.
        Modifier base = modifier == null ? EmptyModifier.INSTANCE : modifier;
        Modifier padded = SizeModifiers.padding(base, 0.0f, 8.0f, 1);
        // The theme is read from the composition on each call, so a theme change reaches the
        // title.
        ThemeValues theme = ThemeLocals.current(composer);
        TextComponents.Text(title, padded, theme.colors.primary, 0L, 0L, 0L, 0, false, 0, 0,
                theme.typography.titleSmall, composer, 0, 0, 65528);
    }
}
