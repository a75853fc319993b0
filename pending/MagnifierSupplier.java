package unnamed;

import android.os.Build;

/**
 * Even modes create a magnifier; odd modes turn a dp size into pixels and store it.
 */
public final class MagnifierSupplier implements LambdaFunction {
    public final int mode;
    public final ScopeBase density;
    public final MutableValue size;

    public MagnifierSupplier(ScopeBase density, MutableValue size, int mode) {
        this.mode = mode;
        this.density = density;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        MutableValue size = this.size;
        ScopeBase density = this.density;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                ActionFunction center = (ActionFunction) obj;
                ActionAdapter adapter = new ActionAdapter(center, 7);
                MagnifierSupplier sizeUpdater = new MagnifierSupplier(density, size, 1);
                if (!MagnifierSupport.isSupported()) {
                    // The platform magnifier needs API 28; on exactly 28 a separate factory is
                    // chosen.
                    throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                }
                return MagnifierSupport.create(adapter, sizeUpdater, Build.VERSION.SDK_INT == 28 ? MagnifierFactory.noneFactory : MagnifierFactory.defaultFactory);
            }
            case 1: {
                DpSizeValue dpSize = (DpSizeValue) obj;
                int width = density.roundToPx(DpSizeValue.width(dpSize.packed));
                // Packs width in the high 32 bits and height in the low 32; masking stops a
                // negative height from overwriting the width bits.
                long packed = density.roundToPx(DpSizeValue.height(dpSize.packed)) & 0xffffffffL | (long) width << 32;
                size.setValue(new IntSizeValue(packed));
                return unit;
            }
            case 2: {
                ActionFunction center = (ActionFunction) obj;
                ActionAdapter adapter = new ActionAdapter(center, 8);
                MagnifierSupplier sizeUpdater = new MagnifierSupplier(density, size, 3);
                if (!MagnifierSupport.isSupported()) {
                    throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                }
                return MagnifierSupport.create(adapter, sizeUpdater, Build.VERSION.SDK_INT == 28 ? MagnifierFactory.noneFactory : MagnifierFactory.defaultFactory);
            }
            default: {
                DpSizeValue dpSize = (DpSizeValue) obj;
                int width = density.roundToPx(DpSizeValue.width(dpSize.packed));
                long packed = density.roundToPx(DpSizeValue.height(dpSize.packed)) & 0xffffffffL | (long) width << 32;
                size.setValue(new IntSizeValue(packed));
                return unit;
            }
        }
    }
}
