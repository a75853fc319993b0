/*
 * Runs a deferred refresh: invoke calls refresh on the stored target and returns Unit, and mode 0
 * and every other mode do exactly the same.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredAction implements ActionFunction {
    public final int mode;
    public final RefreshTarget target;

    public DeferredAction(RefreshTarget refreshTarget, int i) {
        this.mode = i;
        this.target = refreshTarget;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        RefreshTarget refreshTarget = this.target;
        switch (i) {
            case 0:
                refreshTarget.refresh();
                return Unit.INSTANCE;
            default:
                refreshTarget.refresh();
                return Unit.INSTANCE;
        }
    }
}
