package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * The shared keys: DEFAULT, the colour animations' to-vector conversion (a ColorValue in any
 * space to alpha and Oklab L, a, b, where colours mix evenly), and the coroutine context keys
 * the framework looks up (the dispatcher, the infinite-animation policy).
 */
public final class ContextKeys implements LambdaFunction {
    /**
     * This is the single instance. The constructor is private.
     */
    public static final ContextKeys DEFAULT = new ContextKeys();

    /** The key of the coroutine dispatcher in a context. */
    public static final CoroutineContext.Key DISPATCHER = ContinuationInterceptor.Key;

    /**
     * The key of an infinite-animation policy element; frame loops that cannot honour one refuse
     * to run in a context that has it. Nothing here provides one.
     */
    public static final CoroutineContext.Key animationPolicyKey = new CoroutineContext.Key() {
        @Override
        public String toString() {
            return "InfiniteAnimationPolicy";
        }
    };

    private ContextKeys() {
    }

    /** A ColorValue to (alpha, L, a, b) in Oklab. */
    @Override
    public Object invoke(Object color) {
        // Animating in Oklab makes colours mix evenly. In an Oklab colour, the red, green and blue
        // channels hold L, a and b.
        long oklab = ColorValue.convert(((ColorValue) color).value, ColorSpaceTable.oklab);
        return new AnimationVector4D(ColorValue.alpha(oklab), ColorValue.red(oklab), ColorValue.green(oklab),
                ColorValue.blue(oklab));
    }
}
