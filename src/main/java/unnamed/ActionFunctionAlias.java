package unnamed;

/** ActionFunction as the shrunk files write it: a(); invoke() runs the same body (as ShrunkLambdaFunction does). */
public interface ActionFunctionAlias extends ActionFunction {
    Object a();

    /**
     * Callers through Function0 and through a() reach the same body.
     */
    @Override
    default Object invoke() {
        return a();
    }
}
