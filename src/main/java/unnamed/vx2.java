package unnamed;

/** The shrunk files' name for remembering a composable lambda: the runtime's composableLambda. */
public final class vx2 {
    /** The default icon size in dp (Icon's 24dp). */
    public static final float v = 24.0F;

    private vx2() {
    }

    public static ComposableLambdaHolder t(int key, Object block, Composer composer) {
        return RuntimeSupport.composableLambda(key, block, composer);
    }
}
