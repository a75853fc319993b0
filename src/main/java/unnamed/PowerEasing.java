/*
 * Power-curve easing: negative inputs clamp to zero. Mode 0 then raises the input to 1/exponent,
 * and any other mode raises it to exponent.
 */
package unnamed;

public final class PowerEasing implements EasingCurve {
    public final double exponent;
    public final int mode;

    public PowerEasing(double d, int i) {
        this.mode = i;
        this.exponent = d;
    }

    @Override
    public final double apply(double d1) {
        // With exponent 2 and input 0.25, mode 0 gives 0.5 and other modes give 0.0625; inputs
        // above one are not clamped.
        return switch (mode) {
            case 0 -> {
                if (d1 < 0.0d) {
                    d1 = 0.0d;
                }
                yield Math.pow((double) d1, (double) (1.0d / this.exponent));
            }
            default -> {
                if (d1 < 0.0d) {
                    d1 = 0.0d;
                }
                yield Math.pow((double) d1, (double) this.exponent);
            }
        };
    }
}
