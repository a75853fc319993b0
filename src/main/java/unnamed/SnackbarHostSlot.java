/*
 * Composes the snackbar host of a stored message host when the scaffold calls h with a composer
 * and changed flags.
 */
package unnamed;

/** A scaffold's snackbar slot (kinds 4, the hosts editor, and 5, the logs screen): the host's snackbar. */
public final class SnackbarHostSlot implements ShrunkSuspendFunction2 {
    private final MessageHostState host;
    private final int kind;

    public SnackbarHostSlot(MessageHostState host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object h(Object composerArg, Object changedArg) {
        // Any kind other than 4 or 5 throws.
        if (kind != 4 && kind != 5) {
            throw new IllegalStateException("SnackbarHostSlot kind " + kind);
        }
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Passes the low changed bit and whether the low two bits differ from 2; when N returns
        // false, Q runs and the host is not composed.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            SnackbarHost.SnackbarHost(host, null, composer, 0, 2);
        } else {
            composer.Q();
        }
        return kotlin.Unit.INSTANCE;
    }
}
