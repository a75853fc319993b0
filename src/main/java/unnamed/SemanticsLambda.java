package unnamed;

import kotlin.Unit;

/**
 * A semantics block (called with the node's NodeCallback) chosen by kind; kind 13 marks the node
 * as a heading (the title of the "more destinations" sheet), kind 4 makes it a polite live region
 * (the control screen's module-removal notice is announced when it appears).
 */
public final class SemanticsLambda implements LambdaFunction {
    public static final int HEADING = 13;
    public static final int LIVE_REGION = 4;
    public final int kind;

    public SemanticsLambda(int kind) {
        // Only the two kinds invoke can run are accepted, so a wrong kind fails here, not silently
        // at invoke.
        if (kind != HEADING && kind != LIVE_REGION) {
            throw new IllegalArgumentException("No semantics block of kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        // Mode 0 is the polite one named in the class comment.
        if (kind == LIVE_REGION) {
            ((NodeCallback) receiver).accept(NodeKeys.LIVE_REGION, new LiveRegionMode(0));
        } else {
            NodeProperties.mark((NodeCallback) receiver);
        }
        return Unit.INSTANCE;
    }
}
