package unnamed;

/** The shrunk files' name for remembering a composable lambda: the runtime's composableLambda. */
public final class vx2 {
    private vx2() {
    }

    public static ComposableLambdaHolder t(int key, Object block, Composer composer) {
        return RuntimeSupport.composableLambda(key, block, composer);
    }
}
