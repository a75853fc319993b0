package unnamed;

/**
 * A composition local whose provided value lives in a state object (compositionLocalOf): when the
 * provider gives a different value, only the scopes that read the local compose again.
 */
public class ProvidedLocal extends LocalKey {
    public ProvidedLocal(ActionFunction defaultFactory) {
        super(defaultFactory);
    }

    @Override
    protected boolean isDynamic() {
        // Always true: this is the state-backed local the class comment describes.
        return true;
    }
}
