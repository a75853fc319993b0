package unnamed;

/** A window's size: pxSize packed integer pixels, dpSize packed float dp (width in the high 32 bits). */
public final class WindowSize {
    /**
     * Both longs pack width and height, and each must be unpacked in its own format: int for px,
     * float for dp.
     */
    public final long pxSize;
    public final long dpSize;

    public WindowSize(long pxSize, long dpSize) {
        this.pxSize = pxSize;
        this.dpSize = dpSize;
    }
}
