package unnamed;

/**
 * A composition local whose provided values are held as they are (staticCompositionLocalOf): a
 * changed value makes everything below the provider compose again.
 */
public class StaticLocal extends LocalKey {
    /**
     * defaultFactory supplies the value that is read when no provider sits above.
     */
    public StaticLocal(ActionFunction defaultFactory) {
        super(defaultFactory);
    }
}
