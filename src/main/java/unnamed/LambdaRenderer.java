package unnamed;

import kotlin.jvm.internal.FunctionBase;

/** A lambda as Kotlin writes it in toString: its function type, such as "(kotlin.Any?) -> kotlin.Any?". */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String render(FunctionBase lambda) {
        // Kotlin's reflection support renders the function type, as a lambda's default toString
        // does.
        return ReflectionSupport.INSTANCE.renderLambdaToString(lambda);
    }
}
