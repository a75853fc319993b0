package unnamed;

/**
 * One damped spring of unit mass: the displacement from the rest position and the velocity at a
 * time, solved in closed form for the under-, critically and over-damped cases.
 */
public final class SpringSimulation {
    public final float dampingRatio;
    public final float stiffness;
    private final double naturalFrequency;

    public SpringSimulation(float dampingRatio, float stiffness) {
        // Zero stiffness would make the natural frequency 0, and the solutions in state would then
        // divide by zero.
        if (stiffness <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        if (dampingRatio < 0.0f) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        // With unit mass, the natural frequency is sqrt(stiffness). Stiffness 1500 gives about
        // 38.7 rad/s.
        this.naturalFrequency = Math.sqrt(stiffness);
    }

    /**
     * {displacement, velocity} after time seconds, starting with displacement x0 from the rest
     * position and velocity v0.
     */
    public double[] state(double x0, double v0, double time) {
        double w0 = this.naturalFrequency;
        double zeta = this.dampingRatio;
        double x;
        double v;
        if (zeta > 1.0) {
            double root = w0 * Math.sqrt(zeta * zeta - 1.0);
            double r1 = -zeta * w0 + root;
            double r2 = -zeta * w0 - root;
            // These constants fit x(0) = x0 and x'(0) = v0, since c1 + c2 = x0 and c1 r1 + c2 r2 =
            // v0.
            double c2 = (r1 * x0 - v0) / (r1 - r2);
            double c1 = x0 - c2;
            double e1 = Math.exp(r1 * time);
            double e2 = Math.exp(r2 * time);
            x = c1 * e1 + c2 * e2;
            v = c1 * r1 * e1 + c2 * r2 * e2;
        } else if (zeta == 1.0) {
            // Only a ratio of exactly 1.0 reaches this branch. A ratio even slightly off 1.0 takes
            // one of the other formulas.
            double c1 = x0;
            double c2 = v0 + w0 * x0;
            double e = Math.exp(-w0 * time);
            x = (c1 + c2 * time) * e;
            v = (c2 - w0 * (c1 + c2 * time)) * e;
        } else {
            // This is the damped angular frequency. A ratio of 0 leaves wd equal to w0, which
            // gives an undamped oscillation.
            double wd = w0 * Math.sqrt(1.0 - zeta * zeta);
            double c1 = x0;
            double c2 = (v0 + zeta * w0 * x0) / wd;
            double e = Math.exp(-zeta * w0 * time);
            double cos = Math.cos(wd * time);
            double sin = Math.sin(wd * time);
            x = e * (c1 * cos + c2 * sin);
            v = e * (-zeta * w0 * (c1 * cos + c2 * sin) + wd * (-c1 * sin + c2 * cos));
        }
        return new double[] {x, v};
    }

    /**
     * Time in nanoseconds until the spring stays within threshold of its rest position (and moves
     * less than threshold per 16 ms frame). An undamped spring is capped at one minute.
     */
    public long settleNanos(double x0, double v0, double threshold) {
        // A threshold of zero or less falls back to 0.01, the same value as
        // SpringSpec.DEFAULT_THRESHOLD.
        if (threshold <= 0.0) {
            threshold = 0.01;
        }
        // Velocity counts as the distance moved in one 16 ms frame. A v0 of 0.5 moves 0.008, which
        // is under a threshold of 0.01.
        if (Math.abs(x0) < threshold && Math.abs(v0) * 0.016 < threshold) {
            return 0L;
        }
        double zeta = this.dampingRatio;
        double w0 = this.naturalFrequency;
        double limit = 60.0;
        if (zeta > 0.0 && zeta < 1.0) {
            // The oscillation stays inside the envelope A e^(-zeta w0 t).
            double wd = w0 * Math.sqrt(1.0 - zeta * zeta);
            double c2 = (v0 + zeta * w0 * x0) / wd;
            double amplitude = Math.sqrt(x0 * x0 + c2 * c2);
            // This is when the envelope reaches threshold. Amplitude 1, threshold 0.01, zeta 0.5
            // and w0 10 give ln(100)/5, about 0.92 s.
            double envelope = Math.log(amplitude / threshold) / (zeta * w0);
            // The value is clamped at 0 when the amplitude already starts under threshold, and it
            // never goes past the 60 s cap.
            limit = Math.min(limit, Math.max(envelope, 0.0));
        }
        // Scan backwards in millisecond steps for the last unsettled moment before the limit.
        double step = 0.001;
        double last = 0.0;
        // An undamped spring samples the full 60 s, which is 60,000 calls to state.
        for (double t = 0.0; t <= limit; t += step) {
            double[] s = state(x0, v0, t);
            if (Math.abs(s[0]) >= threshold || Math.abs(s[1]) * 0.016 >= threshold) {
                // last lands one step past the latest unsettled sample, so the result can be up to
                // 1 ms late.
                last = t + step;
            } else if (zeta >= 1.0) {
                // Without oscillation, a settled spring never leaves again.
                break;
            }
        }
        // Seconds become nanoseconds here, so 0.25 s gives 250,000,000.
        return (long) (last * 1.0e9);
    }
}
