/*
 * Two-float callback that passes both values to a FloatPairUpdater and then records the first
 * value in a FloatHolder. Both selector branches do the same work.
 */
package unnamed;

import kotlin.Unit;

public final class FloatPairSetter implements SuspendFunction2 {
    public final FloatPairUpdater updater;
    public final FloatHolder holder;
    public final int selector;
    public FloatPairSetter(FloatPairUpdater updater, FloatHolder holder, int selector) {
        this.selector = selector;
        this.updater = updater;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        switch (selector) {
            case 0: {
                float oldValue = (Float) p1;
                float newValue = (Float) p2;
                // The updater sees both values before the holder changes. The holder keeps the
                // first argument, oldValue, not the second.
                this.updater.update(oldValue, newValue);
                this.holder.value = oldValue;
                return Unit.INSTANCE;
            }

            default: {
                float oldValue = (Float) p1;
                float newValue = (Float) p2;
                this.updater.update(oldValue, newValue);
                this.holder.value = oldValue;
                return Unit.INSTANCE;
            }
        }

    }
}
