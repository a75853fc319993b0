/*
 * Zero-argument action whose behaviour depends on the constructor used: kind 0 emits an event when
 * the flag is set, and kind 1 calls the stored lambda with the flag inverted.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalAction2 implements ActionFunction {

    public final boolean flag;
    public final Object target;
    public final int kind;

    public ConditionalAction2(LambdaFunction lambdaFunction, boolean z) {
        this.kind = 1;
        this.target = lambdaFunction;
        this.flag = z;
    }

    public ConditionalAction2(boolean z, EventHolder holder) {
        this.kind = 0;
        this.flag = z;
        this.target = holder;
    }

    @Override
    public final Object invoke() {
        // Kind 0 does nothing when flag is false or the events flow is null, and tryEmit's result
        // is ignored; otherwise, with flag true for example, the lambda receives false.
        switch (kind) {
            case 0:
                EventHolder holder = (EventHolder) this.target;
                if (this.flag) {
                    kotlinx.coroutines.flow.MutableSharedFlow sink = holder.getEvents();
                    if (sink != null) {
                        sink.tryEmit(Unit.INSTANCE);
                    }
                }
                break;
            default:
                ((LambdaFunction) this.target).invoke(!this.flag);
                break;
        }
        return Unit.INSTANCE;
    }
}
