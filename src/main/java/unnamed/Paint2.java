/*
 * Wraps an android Paint and turns the drawing layer's int codes and packed color longs into the
 * framework's types. Each setter writes through to frameworkPaint. Shader, color filter, blend
 * mode and color are also kept in fields, and their getters return those stored values; the other
 * getters read the framework paint back.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * The paint of a draw call, kept on an android Paint (frameworkPaint). Colors are packed color
 * longs, and style, blend mode, stroke cap and join and filter quality are the framework's ints:
 * style 0 fill and 1 stroke; cap 0 butt, 1 round, 2 square; join 0 miter, 1 round, 2 bevel;
 * filter quality 0 none, 1 low, 2 medium, 3 high; blend mode 3 is source-over.
 */
public final class Paint2 {
    public final Paint frameworkPaint;
    public Shader shader;
    /**
     * Starts at 3, which toBlendMode maps to source-over. This default is not written to
     * frameworkPaint.
     */
    public int blendMode = 3;
    public TintFilter colorFilter;
    /**
     * This default is set only in the field; frameworkPaint keeps whatever color it already holds
     * until setColor runs.
     */
    public long color = ColorValue.BLACK;

    public Paint2() {
        // The default paint starts with anti-aliasing, dithering and bitmap filtering on, so
        // getFilterQuality reports 1 until it is changed.
        this(new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
    }

    public Paint2(Paint frameworkPaint) {
        this.frameworkPaint = frameworkPaint;
    }

    public float getAlpha() {
        // The framework stores alpha as 0 to 255, so the value read back is quantized: after
        // setAlpha(0.5f) this returns 128/255, about 0.502.
        return frameworkPaint.getAlpha() / 255.0f;
    }

    public void setAlpha(float alpha) {
        // Alpha is clamped to 0..1 before scaling, so 0.5 becomes round(127.5) = 128.
        // Paint.setColor also sets alpha, so a later setColor replaces this alpha with the color's
        // own.
        frameworkPaint.setAlpha(Math.round(Math.max(0.0f, Math.min(1.0f, alpha)) * 255.0f));
    }

    public long getColor() {
        return color;
    }

    /** Sets a packed color (any color space; it is drawn as its sRGB value). */
    public void setColor(long color) {
        this.color = color;
        // The packed color is converted to an ARGB int for the framework paint, while the field
        // keeps the original long for getColor.
        frameworkPaint.setColor(ColorValue.toArgb(color));
    }

    public int getBlendMode() {
        return blendMode;
    }

    public void setBlendMode(int mode) {
        this.blendMode = mode;
        frameworkPaint.setBlendMode(toBlendMode(mode));
    }

    /** 0 fill, 1 stroke. */
    public int getStyle() {
        // Any style other than STROKE, fill-and-stroke included, reads back as 0.
        return frameworkPaint.getStyle() == Paint.Style.STROKE ? 1 : 0;
    }

    public void setStyle(int style) {
        frameworkPaint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public float getStrokeWidth() {
        return frameworkPaint.getStrokeWidth();
    }

    public void setStrokeWidth(float width) {
        frameworkPaint.setStrokeWidth(width);
    }

    public float getStrokeMiterLimit() {
        return frameworkPaint.getStrokeMiter();
    }

    public void setStrokeMiterLimit(float limit) {
        frameworkPaint.setStrokeMiter(limit);
    }

    public int getStrokeCap() {
        Paint.Cap cap = frameworkPaint.getStrokeCap();
        return cap == Paint.Cap.ROUND ? 1 : cap == Paint.Cap.SQUARE ? 2 : 0;
    }

    public void setStrokeCap(int cap) {
        // Any code other than 1 or 2 becomes BUTT, and reading back uses the same codes.
        frameworkPaint.setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
    }

    public int getStrokeJoin() {
        Paint.Join join = frameworkPaint.getStrokeJoin();
        return join == Paint.Join.ROUND ? 1 : join == Paint.Join.BEVEL ? 2 : 0;
    }

    public void setStrokeJoin(int join) {
        // As with the cap, any code other than 1 or 2 becomes MITER.
        frameworkPaint.setStrokeJoin(join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
    }

    /** 0 none (no bitmap filtering), otherwise bitmaps are filtered. */
    public int getFilterQuality() {
        return frameworkPaint.isFilterBitmap() ? 1 : 0;
    }

    public void setFilterQuality(int quality) {
        // Only zero versus nonzero matters here. Qualities 1, 2 and 3 all turn filtering on, and
        // each reads back as 1.
        frameworkPaint.setFilterBitmap(quality != 0);
    }

    public boolean isAntiAlias() {
        return frameworkPaint.isAntiAlias();
    }

    public void setAntiAlias(boolean antiAlias) {
        frameworkPaint.setAntiAlias(antiAlias);
    }

    public Shader getShader() {
        return shader;
    }

    public void setShader(Shader shader) {
        this.shader = shader;
        frameworkPaint.setShader(shader);
    }

    public TintFilter getColorFilter() {
        return colorFilter;
    }

    public void setColorFilter(TintFilter filter) {
        this.colorFilter = filter;
        // The framework paint takes the wrapper's nativeFilter. Passing null clears the filter in
        // both the field and the framework paint.
        frameworkPaint.setColorFilter(filter != null ? filter.nativeFilter : null);
    }

    /** The framework blend mode for a blend mode int (0 clear ... 28 luminosity). */
    public static BlendMode toBlendMode(int mode) {
        switch (mode) {
            case 0: return BlendMode.CLEAR;
            case 1: return BlendMode.SRC;
            case 2: return BlendMode.DST;
            case 4: return BlendMode.DST_OVER;
            case 5: return BlendMode.SRC_IN;
            case 6: return BlendMode.DST_IN;
            case 7: return BlendMode.SRC_OUT;
            case 8: return BlendMode.DST_OUT;
            case 9: return BlendMode.SRC_ATOP;
            case 10: return BlendMode.DST_ATOP;
            case 11: return BlendMode.XOR;
            case 12: return BlendMode.PLUS;
            case 13: return BlendMode.MODULATE;
            case 14: return BlendMode.SCREEN;
            case 15: return BlendMode.OVERLAY;
            case 16: return BlendMode.DARKEN;
            case 17: return BlendMode.LIGHTEN;
            case 18: return BlendMode.COLOR_DODGE;
            case 19: return BlendMode.COLOR_BURN;
            case 20: return BlendMode.HARD_LIGHT;
            case 21: return BlendMode.SOFT_LIGHT;
            case 22: return BlendMode.DIFFERENCE;
            case 23: return BlendMode.EXCLUSION;
            case 24: return BlendMode.MULTIPLY;
            case 25: return BlendMode.HUE;
            case 26: return BlendMode.SATURATION;
            case 27: return BlendMode.COLOR;
            case 28: return BlendMode.LUMINOSITY;
            // Code 3 and any code outside 0 to 28 land here, so an unknown mode draws as
            // source-over instead of failing.
            default: return BlendMode.SRC_OVER;
        }
    }
}
