package unnamed;

/**
 * Semantics blocks of the shrunk screens without captured values; kind 27 (the status chip) makes
 * the node a polite live region, so a change of status is announced.
 */
public final class LiveRegionSemantics implements ShrunkLambdaFunction {
    private final int kind;

    public LiveRegionSemantics(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Object i(Object receiver) {
        // Any other kind leaves the node unchanged, and Unit is returned either way.
        if (kind == 27) {
            ((NodeCallback) receiver).accept(NodeKeys.LIVE_REGION, new LiveRegionMode(0));
        }
        return kotlin.Unit.INSTANCE;
    }
}
