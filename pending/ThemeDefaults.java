/*
 * Builds three static local keys once, when the class loads, each from its own default factory
 * object.
 */
package unnamed;

public abstract class ThemeDefaults {

    public static final ProvidedLocal themeAnimation;
    public static final StaticLocal themeShape;
    public static final LocalKey themeCurves;

    static {
        themeAnimation = new ProvidedLocal(AnimationDefaultFactory.INSTANCE);
        themeShape = new StaticLocal(IntMinFunction.MIN_INSTANCE);
        NumberedLambda factory = new NumberedLambda(25);
        themeCurves = new LocalKey(factory);
    }
}
