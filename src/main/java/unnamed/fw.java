package unnamed;

import kotlin.jvm.functions.Function0;

/** The shrunk files' name for rememberSaveable with the automatic saver. */
public final class fw {
    private fw() {
    }

    public static Object K(Object[] inputs, Function0 init, Composer composer, int changed) {
        return SaveableState.rememberSaveable(inputs, init, composer, changed);
    }
}
