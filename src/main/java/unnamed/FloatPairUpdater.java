package unnamed;

/**
 * Takes each step of a float animation or drag: the new value and its velocity (an anchored
 * drag's dragTo, which FloatPairSetter forwards to).
 */
public interface FloatPairUpdater {
    /**
     * Called once per step, with the new value first and its velocity second.
     */
    void update(float value, float velocity);
}
