package unnamed;

import java.util.TreeMap;

/**
 * What a keyframes block fills in: the total duration, an optional delay, and values at given
 * times (at(value, ms)), each with the easing used from it to the next keyframe (linear unless
 * set on the returned entry).
 */
public final class KeyframesConfig {
    public int durationMillis = 300;
    public int delayMillis;
    final TreeMap<Integer, Keyframe> keyframes = new TreeMap<>();

    /** The value to be at timeMillis into the animation; a later call for the same time replaces it. */
    public Keyframe at(Object value, int timeMillis) {
        Keyframe keyframe = new Keyframe(value);
        keyframes.put(timeMillis, keyframe);
        return keyframe;
    }

    /** One keyframe: its value and the easing towards the next. */
    public static final class Keyframe {
        public final Object value;
        public Easing easing = Easings.LINEAR;

        Keyframe(Object value) {
            this.value = value;
        }
    }
}
