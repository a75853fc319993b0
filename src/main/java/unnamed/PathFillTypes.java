package unnamed;

/** Which parts of a self-crossing path count as inside: the values of PlatformPath.setFillType. */
public final class PathFillTypes {
    /** Inside where the winding number is not zero. */
    public static final int nonZero = 0;
    /** Inside where a ray crosses the path an odd number of times. */
    public static final int evenOdd = 1;

    /**
     * Holds only constants. PlatformPath.setFillType treats any value other than 1 as non-zero.
     */
    private PathFillTypes() {
    }
}
