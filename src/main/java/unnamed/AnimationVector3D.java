/*
 * Stores three floats in public fields v1 to v3, reached by index 0 to 2 through get and set, so
 * generic code can loop up to getSize; newVector returns a fresh zeroed 3D vector rather than a
 * copy of this one.
 */
package unnamed;

/** An animation vector of three float components. */
public final class AnimationVector3D extends AnimationVector {
    public float v1;
    public float v2;
    public float v3;

    public AnimationVector3D(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public AnimationVector newVector() {
        return new AnimationVector3D(0.0f, 0.0f, 0.0f);
    }

    @Override
    public int getSize() {
        return 3;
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
            // Out-of-range indices read as 0, matching set, which drops them.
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
            default:
                break;
        }
    }
}
