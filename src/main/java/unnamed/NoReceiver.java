package unnamed;

/** The receiver of a callable reference that is bound to none (e, the one instance). */
public final class NoReceiver {
    public static final NoReceiver e = new NoReceiver();

    /**
     * Private, so e stays the only instance.
     */
    private NoReceiver() {
    }

    @Override
    public String toString() {
        return "NO_RECEIVER";
    }
}
