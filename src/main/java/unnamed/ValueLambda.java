package unnamed;

/** The default confirmValueChange of a state holder: every change is allowed. */
public final class ValueLambda implements LambdaFunction {
    public final int variant;

    public ValueLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object value) {
        // variant is not read: every variant allows every change.
        return Boolean.TRUE;
    }
}
