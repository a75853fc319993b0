/*
 * Single shared provider of six spring animation specs, each built once when the class loads, so
 * every getter returns the same instance.
 */
package unnamed;

public final class SpringSpecs implements SpringSpecProvider {
    public static final SpringSpecs INSTANCE = new SpringSpecs();
    /**
     * The bouncy specs share a first argument of 0.9 and the noBouncy ones 1.0. The second
     * argument grows with the speed in the name: slow 300, medium 700 or 800, fast 1400 or 1600,
     * fastest 3800.
     */
    public static final SpringSpec bouncyMedium = AnimationSpecs.spring(0.9f, 700.0f, null, 4);
    public static final SpringSpec bouncyFast = AnimationSpecs.spring(0.9f, 1400.0f, null, 4);
    public static final SpringSpec bouncySlow = AnimationSpecs.spring(0.9f, 300.0f, null, 4);
    public static final SpringSpec noBouncyFast = AnimationSpecs.spring(1.0f, 1600.0f, null, 4);
    public static final SpringSpec noBouncyFastest = AnimationSpecs.spring(1.0f, 3800.0f, null, 4);
    public static final SpringSpec noBouncyMedium = AnimationSpecs.spring(1.0f, 800.0f, null, 4);

    @Override
    public final AnimationSpec getBouncyMedium() {
        return bouncyMedium;
    }

    @Override
    public final AnimationSpec getBouncyFast() {
        return bouncyFast;
    }

    @Override
    public final AnimationSpec getBouncySlow() {
        return bouncySlow;
    }

    @Override
    public final AnimationSpec getNoBouncyFast() {
        return noBouncyFast;
    }

    @Override
    public final AnimationSpec getNoBouncyFastest() {
        return noBouncyFastest;
    }

    @Override
    public final AnimationSpec getNoBouncyMedium() {
        return noBouncyMedium;
    }
}
