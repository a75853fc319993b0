package unnamed;

/** Small layout pieces the screens share: the empty-state icon and a spacer. */
public final class LayoutHelpers {
    private static ImageVector emptyStateIcon;

    private LayoutHelpers() {
    }

    /**
     * The empty-state icon: a plain placeholder, one solid rounded square filling most of its
     * 24 x 24 viewport (drawn in the tint the caller gives).
     */
    public static ImageVector emptyStateIcon() {
        // Built on the first call and kept in a static field, so later calls return the same
        // vector.
        ImageVector icon = emptyStateIcon;
        if (icon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("EmptyState", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            PathBuilder path = new PathBuilder();
            // The corners are quadratic curves of radius 2, which gives a 16 x 16 square from (4,
            // 4) to (20, 20), centred in the 24 x 24 viewport.
            path.moveTo(6.0f, 4.0f);
            path.lineTo(18.0f, 4.0f);
            path.quadTo(20.0f, 4.0f, 20.0f, 6.0f);
            path.lineTo(20.0f, 18.0f);
            path.quadTo(20.0f, 20.0f, 18.0f, 20.0f);
            path.lineTo(6.0f, 20.0f);
            path.quadTo(4.0f, 20.0f, 4.0f, 18.0f);
            path.lineTo(4.0f, 6.0f);
            path.quadTo(4.0f, 4.0f, 6.0f, 4.0f);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, new SolidColor(ColorValue.BLACK));
            icon = builder.build();
            emptyStateIcon = icon;
        }
        return icon;
    }

    public static void spacer(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    /** The title line above a section card (the control screen's "Environment"). */
    public static void sectionTitle(String text, Modifier modifier, Composer composer, int changed) {
        ThemeValues theme = ThemeLocals.current(composer);
        // A null modifier becomes the empty one. The title then gets 4 dp horizontal and 8 dp
        // vertical padding.
        Modifier padded = SizeModifiers.padding(modifier == null ? EmptyModifier.INSTANCE : modifier, 4.0f, 8.0f, 0);
        // Drawn in the theme's primary colour with titleSmall.
        TextComponents.text(text, padded, theme.colors.primary, 0L, 0L, 0L, 0, false, 0, 0, theme.typography.titleSmall, composer, 0, 0, 131064);
    }
}
