package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Receiver of a disposable effect's body; onDispose wraps the clean-up action as the effect's
 * result.
 */
public final class EffectScope {
    public static final EffectScope INSTANCE = new EffectScope();

    public DisposableEffectResult onDispose(Function0 onDisposeEffect) {
        // The result invokes onDisposeEffect on each dispose and drops its return value.
        return onDisposeEffect::invoke;
    }
}
