package unnamed;

/** No regular file at the path (missing, a link or not a file). */
public final class UnownedState extends OwnerState {
    /**
     * The only instance, since the constructor is private; compare by identity.
     */
    public static final UnownedState INSTANCE = new UnownedState();

    private UnownedState() {
    }
}
