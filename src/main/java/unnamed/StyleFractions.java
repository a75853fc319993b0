package unnamed;

/** Gives, for each style property (0 to 60), how far its animation has gone: 0 at the start, 1 at the end. */
public interface StyleFractions {
    /**
     * property is the same index from 0 to 60 that StyleValues uses.
     */
    float fraction(int property);
}
