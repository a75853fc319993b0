package unnamed;

/**
 * What a disposable effect returns: dispose() undoes the effect when its keys change or it leaves
 * the composition.
 */
public interface DisposableEffectResult {
    /**
     * Runs when the effect's keys change, before it runs again, and when it leaves the
     * composition.
     */
    void dispose();
}
