/*
 * Lambda over one enter/exit transition state; index chooses one of two behaviours. Index 0 takes
 * a transition pair matcher and yields TransitionDefaults.DEFAULT_SPEC for every pair. Any other
 * index maps a VisibilityState to a PackedLong size target.
 */
package unnamed;

public final class TransitionSizeSelector extends IdentifiedSerializable implements LambdaFunction {
    public final int index;
    public final EnterExitState transitionState;

    public TransitionSizeSelector(EnterExitState transitionState, int index) {
        super(1);
        this.index = index;
        this.transitionState = transitionState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        EnterExitState transitionState = this.transitionState;
        switch (i) {
            case 0:
                KeyPairMatcher transitionSpec = (KeyPairMatcher) obj;
                // Both matched pairs and the fallback return the same spec, so these checks do not
                // change the result.
                if (transitionSpec.matches(VisibilityState.PreEnter, VisibilityState.Visible)) {
                    TransitionData data = transitionState.enter.data;
                    return TransitionDefaults.DEFAULT_SPEC;
                }
                if (transitionSpec.matches(VisibilityState.Visible, VisibilityState.PostExit)) {
                    TransitionData data2 = transitionState.exit.data;
                    return TransitionDefaults.DEFAULT_SPEC;
                }
                return TransitionDefaults.DEFAULT_SPEC;
            default:
                // By ordinal, 0 and 1 give PackedLong.DEFAULT, 2 gives the state's current size,
                // and any other ordinal goes to throwNoBranch.
                int ordinal = ((VisibilityState) obj).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            ErrorReporter.throwNoBranch();
                            // null is returned only if throwNoBranch returns.
                            return null;
                        }
                        TransitionData data3 = transitionState.exit.data;
                        return new PackedLong(transitionState.currentSize.packedValue);
                    }
                    TransitionData data4 = transitionState.enter.data;
                    TransitionData data5 = transitionState.exit.data;
                    return new PackedLong(PackedLong.DEFAULT);
                }
                TransitionData data6 = transitionState.enter.data;
                return new PackedLong(PackedLong.DEFAULT);
        }
    }
}
