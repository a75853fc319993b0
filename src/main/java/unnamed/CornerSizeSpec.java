package unnamed;

/** The size of one corner's rounding, in pixels for a shape of the given packed size. */
public interface CornerSizeSpec {
    /**
     * size is packed; CornerShape may scale the result down and refuses a negative one.
     */
    float toPx(long size, ScopeBase density);
}
