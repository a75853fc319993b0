package unnamed;

import java.util.function.DoubleUnaryOperator;

/** A transfer function of a colour space (encoded to linear or back), as a DoubleUnaryOperator. */
public interface EasingCurve extends DoubleUnaryOperator {
    double apply(double x);

    @Override
    default double applyAsDouble(double x) {
        return apply(x);
    }
}
