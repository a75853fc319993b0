package unnamed;

/**
 * Measures items and gives the allowed scale range.
 */
public interface FloatProvider {
    float measureHeight(ts0 item);

    float measureWidth(ts0 item);

    float getMaxScale();

    float getMinScale();
}
