/*
 * Action that wraps another action and runs it or skips it, depending on a boolean and a kind code
 * both fixed at construction.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalAction implements ActionFunction {
    public final int kind;
    public final boolean flag;
    public final ActionFunction inner;

    public ConditionalAction(boolean flag, ActionFunction inner, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.inner = inner;
    }

    /**
     * The inner action's return value is discarded; the result is Unit whether or not the inner
     * action ran.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        ActionFunction inner = this.inner;
        boolean flag = this.flag;
        // Kinds 0 and 1 run the inner action when the flag is set, every other kind when it is clear.
        switch (kind) {
            case 0:
                if (flag) {
                    inner.invoke();
                }
                return result;
            case 1:
                if (flag) {
                    inner.invoke();
                }
                return result;
            default:
                if (!flag) {
                    inner.invoke();
                }
                return result;
        }
    }
}
