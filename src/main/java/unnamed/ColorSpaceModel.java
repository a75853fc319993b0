package unnamed;

/**
 * A color space: its name, its model (ColorModels), its id (0 to 63, stored in the low six bits of
 * packed colors) and the conversion of its components to and from CIE XYZ relative to D50, the
 * connection space that conversions go through.
 */
public abstract class ColorSpaceModel {
    public final String name;
    public final long model;
    /**
     * Must lie in 0..63 so that it fits the six low bits of a packed colour.
     */
    public final int id;

    protected ColorSpaceModel(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }

    public int getComponentCount() {
        return ColorModels.componentCount(model);
    }

    public abstract float getMinValue(int component);

    public abstract float getMaxValue(int component);

    /** Converts the three components in place to XYZ and returns the array. */
    public abstract float[] toXyz(float[] values);

    /** Converts XYZ in place to the three components of this space and returns the array. */
    public abstract float[] fromXyz(float[] values);

    public boolean isSrgb() {
        return false;
    }

    public boolean isWideGamut() {
        return false;
    }

    /** X and Y of the components, packed as floats (X high, Y low). */
    public long toXyzPacked(float first, float second, float third) {
        // toXyz converts in place, so each call gets a fresh array.
        float[] xyz = toXyz(new float[]{first, second, third});
        // Y is masked to 32 bits so that its sign bit cannot spill into X's half when widened to
        // long.
        return (((long) Float.floatToRawIntBits(xyz[0])) << 32) | (Float.floatToRawIntBits(xyz[1]) & 0xFFFFFFFFL);
    }

    /** Z of the components. */
    public float toXyzZ(float first, float second, float third) {
        return toXyz(new float[]{first, second, third})[2];
    }

    /** The packed color of target whose components are these XYZ values converted into this space. */
    public long fromXyz(float x, float y, float z, float alpha, ColorSpaceModel target) {
        float[] values = fromXyz(new float[]{x, y, z});
        // The components are in this space but the packed id is target's. Callers must pass a
        // target whose components these are, or the colour decodes wrongly.
        return ColorValue.pack(values[0], values[1], values[2], alpha, target.id);
    }

    @Override
    public String toString() {
        return name + " (id=" + id + ", model=" + ColorModels.name(model) + ")";
    }
}
