package unnamed;

/** The receiver of a callable reference that is bound to none (e, the one instance). */
public final class pk {
    public static final pk e = new pk();

    private pk() {
    }

    @Override
    public String toString() {
        return "NO_RECEIVER";
    }
}
