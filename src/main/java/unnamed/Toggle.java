package unnamed;

/** An effect that is kept while activeState is true; lifecycle disposes it once it is false. */
public final class Toggle {
    public final MutableState activeState;
    /**
     * Starts null and is assigned after construction.
     */
    public DisposableEffectResult lifecycle;

    public Toggle(MutableState activeState) {
        this.activeState = activeState;
    }
}
