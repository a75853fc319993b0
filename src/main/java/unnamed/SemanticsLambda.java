package unnamed;

import kotlin.Unit;

/**
 * A semantics block (called with the node's NodeCallback) chosen by kind; kind 13 marks the node
 * as a heading (the title of the "more destinations" sheet).
 */
public final class SemanticsLambda implements LambdaFunction {
    public static final int HEADING = 13;
    public final int kind;

    public SemanticsLambda(int kind) {
        if (kind != HEADING) {
            throw new IllegalArgumentException("No semantics block of kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        NodeProperties.mark((NodeCallback) receiver);
        return Unit.INSTANCE;
    }
}
