package unnamed;

import java.util.TreeMap;

/**
 * What a keyframes block fills in: the total duration, an optional delay, and values at given
 * times (at(value, ms)), each with the easing used from it to the next keyframe (linear unless
 * set on the returned entry).
 */
public final class KeyframesConfig {
    /**
     * 300 ms when the block does not set a duration; the delay defaults to 0.
     */
    public int durationMillis = 300;
    public int delayMillis;
    /**
     * The TreeMap keeps keyframes in ascending time order, and toSpec builds its arrays in that
     * order.
     */
    final TreeMap<Integer, Keyframe> keyframes = new TreeMap<>();

    /** The value to be at timeMillis into the animation; a later call for the same time replaces it. */
    public Keyframe at(Object value, int timeMillis) {
        Keyframe keyframe = new Keyframe(value);
        // Replaces an earlier keyframe at the same time, including the easing set on it.
        keyframes.put(timeMillis, keyframe);
        return keyframe;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyframesConfig)) {
            return false;
        }
        KeyframesConfig that = (KeyframesConfig) other;
        return durationMillis == that.durationMillis && delayMillis == that.delayMillis && keyframes.equals(that.keyframes);
    }

    @Override
    public int hashCode() {
        // Uses the same three parts that equals compares.
        return (durationMillis * 31 + delayMillis) * 31 + keyframes.hashCode();
    }

    /** at under the shrunk files' name. */
    public Keyframe a(Object value, int timeMillis) {
        return at(value, timeMillis);
    }

    /** One keyframe: its value and the easing towards the next. */
    public static final class Keyframe {
        public final Object value;
        /**
         * Mutable, so the block can set an easing on the entry that at() returns.
         */
        public Easing easing = Easings.LINEAR;

        Keyframe(Object value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Keyframe && java.util.Objects.equals(value, ((Keyframe) other).value)
                    && easing.equals(((Keyframe) other).easing);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hashCode(value) * 31 + easing.hashCode();
        }
    }
}
