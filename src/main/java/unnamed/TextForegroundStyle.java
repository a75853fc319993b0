package unnamed;

/**
 * How a span's text is painted in the shrunk files (a text foreground style): a() the alpha to
 * apply, b() the solid colour (ColorValue.UNSPECIFIED when a brush paints instead), c() the brush
 * or null.
 */
public interface TextForegroundStyle {
    float a();

    long b();

    BrushPaint c();
}
