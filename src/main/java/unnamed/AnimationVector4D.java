/*
 * Holds four floats in public fields v1 to v4 that get and set reach by index 0 to 3, letting
 * callers treat every vector size alike by looping from 0 to getSize. newVector makes a new zeroed
 * 4D vector, so a caller can fill it without touching this one.
 */
package unnamed;

/** An animation vector of four float components. */
public final class AnimationVector4D extends AnimationVector {
    public float v1;
    public float v2;
    public float v3;
    public float v4;

    public AnimationVector4D(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    @Override
    public AnimationVector newVector() {
        return new AnimationVector4D(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public float get(int index) {
        switch (index) {
            case 0:
                return this.v1;
            case 1:
                return this.v2;
            case 2:
                return this.v3;
            case 3:
                return this.v4;
            // An index of 4 or more, or below 0, reads as 0 rather than failing; generic loops
            // rely on getSize to stay in range.
            default:
                return 0.0f;
        }
    }

    /** Writes one component; an index past the size is ignored. */
    @Override
    public void set(float value, int index) {
        switch (index) {
            case 0:
                this.v1 = value;
                break;
            case 1:
                this.v2 = value;
                break;
            case 2:
                this.v3 = value;
                break;
            case 3:
                this.v4 = value;
                break;
            default:
                break;
        }
    }
}
