/*
 * Adapts a LambdaFunction to DoubleUnaryOperator. The double is passed in boxed, and the result is
 * turned back into a double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter
implements DoubleUnaryOperator {
    public final int kind;
    public final LambdaFunction function;

    public DoubleFunctionAdapter(int n, LambdaFunction function) {
        this.kind = n;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        int n = this.kind;
        LambdaFunction function = this.function;
        switch (n) {
            case 0:
                // A result that is not a Number throws ClassCastException here.
                return ((Number)function.invoke(d)).doubleValue();
            default:
                return ((Number)function.invoke(d)).doubleValue();
        }
    }
}
