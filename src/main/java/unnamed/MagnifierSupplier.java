/*
 * Creates platform magnifiers and stores their size. Modes 0 and 2 take a center supplier and
 * return a magnifier, paired with a size updater of mode 1 or 3 built from the same density and
 * size state. Modes 1 and 3 turn a dp size into whole pixels and store it. Building a magnifier
 * throws UnsupportedOperationException where it is not supported.
 */
package unnamed;

import kotlin.Unit;

import android.os.Build;

public final class MagnifierSupplier implements LambdaFunction {
    public final int mode;
    public final ScopeBase density;
    public final MutableState size;

    public MagnifierSupplier(ScopeBase density, MutableState size, int mode) {
        this.mode = mode;
        this.density = density;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        MutableState size = this.size;
        ScopeBase density = this.density;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                ActionFunction center = (ActionFunction) obj;
                ProgressSemanticsLambda adapter = new ProgressSemanticsLambda(center, 7);
                MagnifierSupplier sizeUpdater = new MagnifierSupplier(density, size, 1);
                // Checked before creation, so an unsupported device fails here rather than inside
                // the factory.
                if (!MagnifierSupport.isSupported()) {
                    throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                }
                // API level 28 uses the none factory; every other supported level uses the default
                // one.
                return MagnifierSupport.create(adapter, sizeUpdater, Build.VERSION.SDK_INT == 28 ? MagnifierFactory.noneFactory : MagnifierFactory.defaultFactory);
            }
            case 1: {
                PackedValue dpSize = (PackedValue) obj;
                int width = density.roundToPx(PackedValues.x(dpSize.packed));
                // Width goes in the high 32 bits and height in the low 32. The mask stops a
                // negative height from filling the width bits with ones. For example, 100 by 50 px
                // packs to (100L << 32) | 50.
                long packed = density.roundToPx(PackedValues.y(dpSize.packed)) & 0xffffffffL | (long) width << 32;
                size.setValue(new PackedLong(packed));
                return unit;
            }
            case 2: {
                ActionFunction center = (ActionFunction) obj;
                // Differs from mode 0 only in the adapter kind (8 instead of 7) and its size
                // updater's mode (3 instead of 1).
                ProgressSemanticsLambda adapter = new ProgressSemanticsLambda(center, 8);
                MagnifierSupplier sizeUpdater = new MagnifierSupplier(density, size, 3);
                if (!MagnifierSupport.isSupported()) {
                    throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                }
                return MagnifierSupport.create(adapter, sizeUpdater, Build.VERSION.SDK_INT == 28 ? MagnifierFactory.noneFactory : MagnifierFactory.defaultFactory);
            }
            default: {
                PackedValue dpSize = (PackedValue) obj;
                int width = density.roundToPx(PackedValues.x(dpSize.packed));
                long packed = density.roundToPx(PackedValues.y(dpSize.packed)) & 0xffffffffL | (long) width << 32;
                size.setValue(new PackedLong(packed));
                return unit;
            }
        }
    }
}
