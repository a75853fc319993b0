/*
 * Serializable BackDispatcherHolder whose superclass constructor always receives 0.
 */
package unnamed;

import java.io.Serializable;

public final class ZeroStateHolder extends BackDispatcherHolder implements Serializable {
    public ZeroStateHolder() {
        super(0);
    }
}
