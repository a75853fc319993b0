package unnamed;

/**
 * LambdaFunction as the shrunk framework files see it: their one-argument functions are written
 * and called as i(x); invoke(x), which the rest of the code calls, runs the same body.
 */
public interface ShrunkLambdaFunction extends LambdaFunction {
    /**
     * Implementers put the body here; invoke only forwards to it.
     */
    Object i(Object argument);

    @Override
    default Object invoke(Object argument) {
        return i(argument);
    }
}
