package unnamed;

/** A set of springs by speed, bouncy or not, that components pick their motion from. */
public interface SpringSpecProvider {
    /**
     * Implementations choose each spring's values. This interface fixes only the six names.
     */
    AnimationSpec getBouncyMedium();

    AnimationSpec getBouncyFast();

    AnimationSpec getBouncySlow();

    AnimationSpec getNoBouncyFast();

    AnimationSpec getNoBouncyFastest();

    AnimationSpec getNoBouncyMedium();
}
