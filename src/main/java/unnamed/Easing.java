package unnamed;

/**
 * An easing curve: a cubic Bézier from (0, 0) to (1, 1) with control points (a, b) and (c, d).
 * transform maps the fraction of time gone to the fraction of the way travelled. (0, 0, 1, 1) is
 * linear.
 */
public class Easing {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public Easing(float a, float b, float c, float d) {
        // A NaN control point would make every solver step NaN, so no tolerance check could ever
        // pass.
        if (Float.isNaN(a) || Float.isNaN(b) || Float.isNaN(c) || Float.isNaN(d)) {
            throw new IllegalArgumentException("Parameters to an easing curve cannot be NaN: " + a + ", " + b
                    + ", " + c + ", " + d);
        }
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    private static float bezier(float p1, float p2, float t) {
        // B(t) with end points 0 and 1: 3(1-t)^2 t p1 + 3(1-t) t^2 p2 + t^3
        float u = 1.0f - t;
        return 3.0f * u * u * t * p1 + 3.0f * u * t * t * p2 + t * t * t;
    }

    /**
     * This is dB/dt for the same end points. Newton's method divides by it in x.
     */
    private static float slope(float p1, float p2, float t) {
        float u = 1.0f - t;
        return 3.0f * u * u * p1 + 6.0f * u * t * (p2 - p1) + 3.0f * t * t * (1.0f - p2);
    }

    /** Fraction of the way travelled after the given fraction of the time, both 0..1. */
    public float transform(float fraction) {
        // Fractions at or past either end return that end exactly without solving, which also
        // clamps input outside 0..1.
        if (fraction <= 0.0f) {
            return 0.0f;
        }
        if (fraction >= 1.0f) {
            return 1.0f;
        }
        // Solve x(t) = fraction: a few Newton steps, then bisection if they stray.
        float t = fraction;
        // Newton's method gets at most 8 steps, accepting t once x(t) is within 1e-6 of fraction.
        for (int i = 0; i < 8; i++) {
            float error = bezier(this.a, this.c, t) - fraction;
            if (Math.abs(error) < 1.0e-6f) {
                return bezier(this.b, this.d, t);
            }
            float derivative = slope(this.a, this.c, t);
            // A near-flat slope would send t far away, so the solver falls through to bisection
            // instead.
            if (Math.abs(derivative) < 1.0e-6f) {
                break;
            }
            // t may leave 0..1 here; bisection restarts from fraction whatever t became.
            t -= error / derivative;
        }
        float low = 0.0f;
        float high = 1.0f;
        t = fraction;
        // Bisection needs x(t) to rise with t, which holds when a and c lie in 0..1. It starts at
        // t = fraction, not the midpoint.
        for (int i = 0; i < 32; i++) {
            float x = bezier(this.a, this.c, t);
            if (Math.abs(x - fraction) < 1.0e-6f) {
                break;
            }
            if (x < fraction) {
                low = t;
            } else {
                high = t;
            }
            t = (low + high) / 2.0f;
        }
        // For (0, 0, 1, 1), x and y are the same polynomial, so transform(0.5) finds t = 0.5 and
        // returns 0.5.
        return bezier(this.b, this.d, t);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Easing)) {
            return false;
        }
        Easing easing = (Easing) other;
        return easing.a == this.a && easing.b == this.b && easing.c == this.c && easing.d == this.d;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(this.a) * 31 + Float.hashCode(this.b)) * 31 + Float.hashCode(this.c)) * 31
                + Float.hashCode(this.d);
    }

    @Override
    public String toString() {
        return "Easing(" + this.a + ", " + this.b + ", " + this.c + ", " + this.d + ")";
    }
}
