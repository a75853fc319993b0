/*
 * Callback that runs an action and then closes the Resource it receives, unless an optional
 * condition says not to. Both mode branches behave the same. The argument is cast to Resource
 * before the action runs, so any other type throws ClassCastException and the action never runs.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalCloser implements LambdaFunction {
    public final int mode;
    public final ActionFunction action;
    public final ActionFunction closeCondition;

    public ConditionalCloser(ActionFunction actionFunction, ActionFunction actionFunction2, int i) {
        this.mode = i;
        this.action = actionFunction;
        this.closeCondition = actionFunction2;
    }

    @Override
    public final Object invoke(Object resource) {
        boolean shouldClose;
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                ActionFunction emit = this.action;
                ActionFunction shouldClose1 = this.closeCondition;
                Resource resource1 = (Resource) resource;
                // The action runs first, so the close condition is evaluated after its effects.
                emit.invoke();
                // A null condition means the resource is always closed; otherwise the Boolean it
                // returns decides.
                if (shouldClose1 != null) {
                    shouldClose = ((Boolean) shouldClose1.invoke()).booleanValue();
                } else {
                    shouldClose = true;
                }
                if (shouldClose) {
                    resource1.close();
                }
                // Returns Unit whether or not the resource was closed.
                return unit;
            default:
                ActionFunction emit2 = this.action;
                ActionFunction shouldClose2 = this.closeCondition;
                Resource resource2 = (Resource) resource;
                emit2.invoke();
                if (shouldClose2 != null) {
                    shouldClose = ((Boolean) shouldClose2.invoke()).booleanValue();
                } else {
                    shouldClose = true;
                }
                if (shouldClose) {
                    resource2.close();
                }
                return unit;
        }
    }
}
