/*
 * Fills a scaffold's snackbar slot by composing the snackbar host of the stored message host.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A scaffold's snackbar slot: the snackbar host of the screen's message host (variants 0 and 8). */
public final class SnackbarHostLambda implements Function2<Object, Object, Object> {
    private final MessageHostState host;
    /**
     * Stored only so that lambdas of different variants compare unequal; invoke ignores it.
     */
    private final int variant;

    public SnackbarHostLambda(MessageHostState host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Defaults bit 2 with a null modifier makes SnackbarHost fall back to EmptyModifier.
        SnackbarHost.SnackbarHost(host, null, (Composer) composer, 0, 2);
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        // Compared by host identity, matching the identity-based hashCode below.
        return other instanceof SnackbarHostLambda && ((SnackbarHostLambda) other).host == host
                && ((SnackbarHostLambda) other).variant == variant;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(host) * 31 + variant;
    }
}
