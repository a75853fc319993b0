package unnamed;

/** A value that can blend itself toward another: null when it cannot blend with that one. */
public interface Interpolatable {
    /**
     * Returns null instead of throwing when other is a kind this value cannot blend with.
     */
    Object interpolate(float fraction, Object other);
}
