/*
 * Builds an animation spec from keyframes. keyframes(init) lets a block fill a fresh
 * KeyframesConfig. toSpec turns each keyframe into a vector, in time order, and hands them to
 * Vectorized. Vectorized clamps the play time into the animation and finds the pair of keyframes
 * around it, with the animation's start value and target as the outer ends. It blends each
 * component using the easing of the earlier keyframe. Velocity comes from two value samples taken
 * one millisecond apart.
 */
package unnamed;

import java.util.Map;

/**
 * An animation spec from keyframes: the value passes through each keyframe at its time, eased
 * between neighbours, starting from the animation's start value at 0 and ending on its target at
 * the duration (unless keyframes are given for those times).
 */
public final class KeyframesSpec implements AnimationSpec {
    public final KeyframesConfig config;

    public KeyframesSpec(KeyframesConfig config) {
        this.config = config;
    }

    /** The spec the init block describes (it fills a fresh KeyframesConfig). */
    public static KeyframesSpec keyframes(LambdaFunction init) {
        KeyframesConfig config = new KeyframesConfig();
        init.invoke(config);
        return new KeyframesSpec(config);
    }

    @Override
    public VectorizedAnimationSpec toSpec(TwoWayConverter converter) {
        // The keyframes are held in a TreeMap, so this loop fills the arrays in ascending time.
        // getValueFromNanos depends on that when it stops at the first later keyframe.
        int count = config.keyframes.size();
        int[] times = new int[count];
        AnimationVector[] values = new AnimationVector[count];
        Easing[] easings = new Easing[count];
        int i = 0;
        for (Map.Entry<Integer, KeyframesConfig.Keyframe> entry : config.keyframes.entrySet()) {
            times[i] = entry.getKey();
            values[i] = converter.toVectorOf(entry.getValue().value);
            easings[i] = entry.getValue().easing;
            i++;
        }
        return new Vectorized(config.durationMillis, config.delayMillis, times, values, easings);
    }

    /** Specs with the same duration, delay and keyframes (values and easings) are equal. */
    @Override
    public boolean equals(Object other) {
        return other instanceof KeyframesSpec && config.equals(((KeyframesSpec) other).config);
    }

    @Override
    public int hashCode() {
        return config.hashCode();
    }

    /** The keyframes as vectors, sorted by time. */
    static final class Vectorized implements VectorizedAnimationSpec {
        /**
         * Nanoseconds per millisecond.
         */
        private static final long MILLIS = 1_000_000L;
        final int durationMillis;
        final int delayMillis;
        final int[] times;
        final AnimationVector[] values;
        final Easing[] easings;

        Vectorized(int durationMillis, int delayMillis, int[] times, AnimationVector[] values, Easing[] easings) {
            this.durationMillis = durationMillis;
            this.delayMillis = delayMillis;
            this.times = times;
            this.values = values;
            this.easings = easings;
        }

        @Override
        public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue,
                AnimationVector initialVelocity) {
            // The delay counts as part of the duration. A delay of 100 with a duration of 300
            // gives 400,000,000 ns.
            return (delayMillis + (long) durationMillis) * MILLIS;
        }

        @Override
        public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue,
                AnimationVector targetValue, AnimationVector initialVelocity) {
            // Converts to milliseconds after the delay and clamps the result to 0..duration. With
            // delay 100, a play time of 250 ms gives time 150, and 50 ms gives 0.
            long time = Math.max(0L, Math.min(playTimeNanos / MILLIS - delayMillis, durationMillis));
            // The segment [startTime, endTime] holding the time, with its end values and easing.
            int startTime = 0;
            AnimationVector startValue = initialValue;
            Easing easing = Easings.LINEAR;
            int endTime = durationMillis;
            AnimationVector endValue = targetValue;
            // For keyframes at 0 and 200 with a duration of 300, time 150 blends from keyframe 0
            // to keyframe 200 using keyframe 0's easing. Time 250 blends from keyframe 200 to the
            // target at 300.
            for (int i = 0; i < times.length; i++) {
                if (times[i] <= time) {
                    startTime = times[i];
                    startValue = values[i];
                    easing = easings[i];
                } else {
                    endTime = times[i];
                    endValue = values[i];
                    break;
                }
            }
            // When the last keyframe sits at or past the duration, the end of the animation holds
            // that keyframe's value instead of the target.
            if (time >= durationMillis && times.length > 0 && times[times.length - 1] >= durationMillis) {
                return values[times.length - 1].copy();
            }
            // A zero-length segment, such as a duration of 0 with no keyframes, jumps straight to
            // its end value. This also keeps the division from using 0.
            float fraction = endTime <= startTime ? 1.0f : easing.transform((time - startTime) / (float) (endTime - startTime));
            AnimationVector result = initialValue.newVector();
            for (int c = 0; c < result.getSize(); c++) {
                float start = startValue.get(c);
                result.set(start + (endValue.get(c) - start) * fraction, c);
            }
            return result;
        }

        /** Per-second velocity from the values one millisecond apart. */
        @Override
        public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue,
                AnimationVector targetValue, AnimationVector initialVelocity) {
            // The earlier sample is kept at or after 0, so at the start the velocity is measured
            // over the first millisecond. A change of 0.5 per millisecond comes out as 500 per
            // second.
            long before = Math.max(playTimeNanos - MILLIS, 0L);
            AnimationVector start = getValueFromNanos(before, initialValue, targetValue, initialVelocity);
            AnimationVector end = getValueFromNanos(before + MILLIS, initialValue, targetValue, initialVelocity);
            AnimationVector result = initialValue.newVector();
            for (int c = 0; c < result.getSize(); c++) {
                result.set((end.get(c) - start.get(c)) * 1000.0f, c);
            }
            return result;
        }
    }
}
