package unnamed;

/**
 * The current value of an infinite transition's animation (kinds 11 to 14: the wavy indicator's
 * first head and tail, second head and tail), read when called, so a draw that calls it sees the
 * value of that frame.
 */
public final class AnimationValueReader implements ActionFunction {
    private final TransitionAnimation animation;
    private final int kind;

    public AnimationValueReader(TransitionAnimation animation, int kind) {
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds outside 11 to 14 fail on the first read instead of returning some other value.
        if (kind < 11 || kind > 14) {
            throw new IllegalStateException("AnimationValueReader kind " + kind);
        }
        // The value is read on every call and never cached.
        return animation.getValue();
    }
}
