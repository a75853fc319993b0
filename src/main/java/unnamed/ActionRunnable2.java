/*
 * Runnable wrapper around a no-argument action; every mode, including any unlisted value, invokes
 * the same action once.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {
    public final int mode;
    public final ActionFunction action;

    public ActionRunnable2(ActionFunction actionFunction, int i) {
        this.mode = i;
        this.action = actionFunction;
    }

    @Override
    public final void run() {
        // The stored mode picks a branch, but all branches do the same thing.
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            case 2:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
