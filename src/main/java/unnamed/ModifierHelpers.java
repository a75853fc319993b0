package unnamed;

/**
 * The shrunk helper holder of the framework files: p is kotlin's areEqual, B0 the Float
 * converter of animations, F the materializing of a modifier in composition, g the top
 * arrangement of columns, t a composed modifier, K a pointer input modifier running a suspend
 * block (receiver: the InputScope).
 */
public final class ModifierHelpers {
    /** The Float <-> AnimationVector1D converter. */
    public static final VectorConverter B0 = VectorConverters.FLOAT;

    /** Children stacked from the top. */
    public static final Arrangement g = Arrangement.TOP;

    private ModifierHelpers() {
    }

    /** Null-safe equals. */
    public static boolean p(Object first, Object second) {
        return PathUtils.areEqual(first, second);
    }

    /** modifier then a modifier made during composition by factory(modifier, composer, changed). */
    public static Modifier t(Modifier modifier, kotlin.jvm.functions.Function3 factory) {
        // The factory is not called here; it runs only when F materializes the chain inside a
        // composition.
        return modifier.then(new ComposedModifier(factory));
    }

    /** Modifier.pointerInput(Unit, block). */
    public static Modifier K(SuspendFunction2 block) {
        return EmptyModifierAlias.a.c(new CallbackNodeElement(block));
    }

    /** The modifier with its composed parts built in this composition. */
    public static Modifier F(Composer composer, Modifier modifier) {
        // Call this during composition: the composed parts need the composer to build their state.
        return LayoutUtils.materializeModifier(composer, modifier);
    }
}
