/*
 * Converts packed colors between two color space models by way of XYZ values. The first
 * constructor adapts either side whose model passes the isSame check against a fixed model value,
 * and for intent 3 it may derive per-axis scale factors. convert turns the input components into
 * XYZ with the middle space, applies any scaling, then encodes the result with the output space.
 */
package unnamed;

public class ColorConverter {
    public final ColorSpaceModel inputSpace;
    public final ColorSpaceModel middleSpace;
    public final ColorSpaceModel outputSpace;
    public final float[] scaleFactors;

    public ColorConverter(ColorSpaceModel source, ColorSpaceModel destination, int intent) {
        ColorSpaceModel sourceSpace = ColorModels.isSame(source.model, 12884901888L) ? ColorAdapters.adapt(source) : source;
        ColorSpaceModel destinationSpace = ColorModels.isSame(destination.model, 12884901888L) ? ColorAdapters.adapt(destination) : destination;
        float[] defaultWhite = WhitePoints.DEFAULT;
        float[] fArr = null;
        // Scale factors are built only for intent 3 with exactly one side flagged by isSame; in
        // every other case scaleFactors stays null and convert applies no scaling.
        if (intent == 3) {
            boolean sourceRgb = ColorModels.isSame(source.model, 12884901888L);
            boolean destinationRgb = ColorModels.isSame(destination.model, 12884901888L);
            // Only one side uses the RGB model: scale by the ratio of the white points.
            if ((!sourceRgb || !destinationRgb) && (sourceRgb || destinationRgb)) {
                WhitePoint rgbWhitePoint = ((RgbColorSpaceModel) (!sourceRgb ? destination : source)).whitePoint;
                float[] sourceWhite = sourceRgb ? rgbWhitePoint.toXyz() : defaultWhite;
                float[] destinationWhite = destinationRgb ? rgbWhitePoint.toXyz() : defaultWhite;
                // Each factor is the source white component divided by the destination one; for
                // example 0.9 over 1.0 gives 0.9.
                fArr = new float[]{sourceWhite[0] / destinationWhite[0], sourceWhite[1] / destinationWhite[1], sourceWhite[2] / destinationWhite[2]};
            }
        }
        this.inputSpace = destination;
        this.middleSpace = sourceSpace;
        this.outputSpace = destinationSpace;
        this.scaleFactors = fArr;
    }

    public long convert(long color) {
        float red = ColorValue.red(color);
        float green = ColorValue.green(color);
        float blue = ColorValue.blue(color);
        float alpha = ColorValue.alpha(color);

        ColorSpaceModel middleSpace = this.middleSpace;
        long packed = middleSpace.toXyzPacked(red, green, blue);
        // The packed long carries the first value as float bits in its high 32 bits and the second
        // in its low 32 bits; the third value comes from a separate toXyzZ call.
        float red1 = Float.intBitsToFloat((int) (packed >> 32));
        float green1 = Float.intBitsToFloat((int) (packed & 4294967295L));
        float blue1 = middleSpace.toXyzZ(red, green, blue);

        if (this.scaleFactors != null) {
            red1 *= this.scaleFactors[0];
            green1 *= this.scaleFactors[1];
            blue1 *= this.scaleFactors[2];
        }

        return this.outputSpace.fromXyz(red1, green1, blue1, alpha, this.inputSpace);
    }

    /**
     * Stores the four parts as given, with no adaptation and no derived scaling.
     */
    public ColorConverter(ColorSpaceModel source, ColorSpaceModel destination, ColorSpaceModel intermediate, float[] scaleFactors) {
        this.inputSpace = source;
        this.middleSpace = destination;
        this.outputSpace = intermediate;
        this.scaleFactors = scaleFactors;
    }
}
