/*
 * Models the XYZ connection space as a colour space whose three components each range from -2 to
 * 2, so that converting either way only clamps values into that range.
 */
package unnamed;

/**
 * The CIE XYZ space (D50): its components are the connection values themselves, in -2..2.
 */
public final class XyzColorSpaceModel extends ColorSpaceModel {
    public XyzColorSpaceModel(String name, int id) {
        super(name, ColorModels.XYZ, id);
    }

    @Override
    public float getMinValue(int component) {
        return -2.0f;
    }

    @Override
    public float getMaxValue(int component) {
        return 2.0f;
    }

    @Override
    public float[] toXyz(float[] values) {
        // Clamps the caller's array in place and returns it: 2.5 becomes 2.0 and -3 becomes -2.0.
        // An array shorter than three throws.
        for (int i = 0; i < 3; i++) {
            values[i] = Math.max(-2.0f, Math.min(2.0f, values[i]));
        }
        return values;
    }

    @Override
    public float[] fromXyz(float[] values) {
        return toXyz(values);
    }
}
