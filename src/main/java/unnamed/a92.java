package unnamed;

/** The snackbar host state of the shrunk screens: a MessageHostState made with new a92(). */
public final class a92 extends MessageHostState {
    public a92() {
        super();
    }
}
