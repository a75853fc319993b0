package unnamed;

/** An animation vector of one float component. */
public final class AnimationVector1D extends AnimationVector {
    public float v1;

    public AnimationVector1D(float v1) {
        this.v1 = v1;
    }

    /**
     * A fresh vector of the same size with every component zero; this vector is left unchanged.
     */
    @Override
    public AnimationVector newVector() {
        return new AnimationVector1D(0.0f);
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public float get(int index) {
        switch (index) {
            case 0:
                return this.v1;
            // An index outside 0 reads as zero instead of throwing.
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
            default:
                break;
        }
    }
}
