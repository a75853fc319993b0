package unnamed;

/** Material icons under the shrunk files' name: e the warning sign (a triangle with an exclamation mark). */
public final class WarningIcon {
    private static ImageVector warning;

    private WarningIcon() {
    }

    public static ImageVector e() {
        // Built on the first call and cached in a static field for every later call.
        if (warning == null) {
            PathBuilder path = new PathBuilder();
            // Coordinates are on the 24 by 24 viewport given to the builder below.
            path.moveTo(1.0F, 21.0F).lineTo(23.0F, 21.0F).lineTo(12.0F, 2.0F).close();
            // The bar and the dot run the other way round, so they are cut out of the triangle.
            path.moveTo(11.0F, 10.0F).lineTo(13.0F, 10.0F).lineTo(13.0F, 15.0F).lineTo(11.0F, 15.0F).close();
            path.moveTo(11.0F, 17.0F).lineTo(13.0F, 17.0F).lineTo(13.0F, 19.0F).lineTo(11.0F, 19.0F).close();
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            ImageVectorBuilder.addPath(builder, path.nodes, new SolidColor(ColorValue.BLACK));
            warning = builder.build();
        }
        return warning;
    }
}
