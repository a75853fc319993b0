package unnamed;

/**
 * The from-vector half of a colour animation's converter (kind 2, the only kind made): an
 * (alpha, L, a, b) Oklab vector, clamped into range, back to a ColorValue in the space of the
 * colour being animated.
 */
public final class ColorConversionLambda implements LambdaFunction {
    public final int kind;
    public final ColorSpaceModel colorSpace;

    public ColorConversionLambda(int kind, ColorSpaceModel colorSpace) {
        this.kind = kind;
        this.colorSpace = colorSpace;
    }

    @Override
    public Object invoke(Object vector) {
        AnimationVector4D v = (AnimationVector4D) vector;
        // Clamped before packing: alpha and L to 0..1, a and b to -0.5..0.5. A spring overshoot
        // such as L = 1.03 thus becomes 1.0.
        float alpha = clamp(v.v1, 0.0f, 1.0f);
        float lightness = clamp(v.v2, 0.0f, 1.0f);
        float a = clamp(v.v3, -0.5f, 0.5f);
        float b = clamp(v.v4, -0.5f, 0.5f);
        // The vector is first packed as an Oklab colour, then converted into the animated colour's
        // own space.
        long oklab = ColorValue.pack(lightness, a, b, alpha, ColorSpaceTable.oklab.id);
        return new ColorValue(ColorValue.convert(oklab, colorSpace));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
