/*
 * Bound property reference whose value depends on mode: mode 0 returns the bound receiver's Lazy
 * value, any other mode returns the simple class name of the receiver.
 */
package unnamed;

import kotlin.Lazy;

public final class DelegatedValue
    extends BoundReference
    implements ValueProperty {
    public final int mode;

    public DelegatedValue(int arity, int mode, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, arity);
        this.mode = mode;
    }

    @Override
    public final Object getValueCompat() {
        return get();
    }

    /**
     * Touches ReflectionSupport.INSTANCE and returns this reference itself.
     */
    @Override
    public final ValueProperty getReflected() {
        ReflectionSupport.INSTANCE.getClass();
        return this;
    }

    @Override
    public final Object get() {
        int mode = this.mode;

        Object receiver = this.boundReceiver;
        switch (mode) {
            case 0:
                // Forces the Lazy, so its initializer runs on the first read.
                return ((Lazy) receiver).getValue();

            default:
                return receiver.getClass().getSimpleName();

        }
    }
}
