package unnamed;

/** Converts text sizes between the user's font scale and unscaled units (sp to dp and back). */
public interface ScaleConverter {
    /**
     * Plain floats in and out, not packed text units.
     */
    float toScaled(float value);

    float toUnscaled(float value);
}
