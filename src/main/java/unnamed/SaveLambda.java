package unnamed;

import kotlin.jvm.functions.Function2;

/** Saves a sheet state as its current position (the saver's save half). */
public final class SaveLambda implements Function2<Object, Object, Object> {
    public final int variant;

    public SaveLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object registry, Object state) {
        // The saved form is the current value alone; whatever restores it gets nothing else.
        return ((SheetStateHolder) state).getCurrentValue();
    }
}
