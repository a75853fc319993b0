package unnamed;

public final class NonNullMapper extends BaseContinuation {
    @Override
    public final Object map(Object result) {
        ResultChecks.checkSuccess(result);
        return result;
    }

    public NonNullMapper(ContinuationHandle completion, ExecutionContext scope) {
        super(completion, scope);
    }
}
