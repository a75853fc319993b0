package unnamed;

/** Reports how far some work has got, from 0 to 1. */
public interface ProgressSource {
    /**
     * Nothing here holds the value within 0..1; callers clamp it themselves.
     */
    float fraction();
}
