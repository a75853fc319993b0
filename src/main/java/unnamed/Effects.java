package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Effects of composable code. A side effect runs after every pass that ran the calling code. A
 * disposable effect runs its body when it enters the composition or its keys change, and disposes
 * the result when the keys change again or it leaves. A launched effect starts its suspending
 * block (CoroutineScope, Continuation) on the composition's effect dispatcher when it enters or
 * its keys change, cancelling the previous run.
 */
public final class Effects {
    private Effects() {
    }

    /** Remembered part of a disposable effect. */
    private static final class DisposableEffect implements RememberObserver {
        private final Function1 effect;
        private DisposableEffectResult result;

        DisposableEffect(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            // The body runs when the observer is remembered, not when it is built. A return value
            // that is not a DisposableEffectResult is kept as null, so nothing is disposed.
            Object value = this.effect.invoke(EffectScope.INSTANCE);
            this.result = value instanceof DisposableEffectResult ? (DisposableEffectResult) value : null;
        }

        @Override
        public void onForgotten() {
            DisposableEffectResult current = this.result;
            // The result is cleared before dispose, so a second onForgotten cannot dispose it
            // again, even if dispose throws.
            this.result = null;
            if (current != null) {
                current.dispose();
            }
        }
    }

    /** Remembered part of a launched effect. */
    private static final class LaunchedEffect implements RememberObserver {
        private final CoroutineContext context;
        private final Function2 block;
        private Job job;

        LaunchedEffect(CoroutineContext context, Function2 block) {
            this.context = context;
            this.block = block;
        }

        @Override
        public void onRemembered() {
            // A job left from an earlier onRemembered is cancelled before the new run starts.
            if (this.job != null) {
                this.job.cancel(null);
            }
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(this.context);
            // The block runs in a scope built on the composer's apply context, so cancelling this
            // job stops it.
            this.job = BuildersKt.launch(scope, this.context, CoroutineStart.DEFAULT, this.block);
        }

        @Override
        public void onForgotten() {
            if (this.job != null) {
                this.job.cancel(null);
                this.job = null;
            }
        }
    }

    public static void sideEffect(Function0 effect, Composer composer) {
        // The effect is recorded, not run now; the composer decides when it runs.
        composer.recordSideEffect(effect);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        // A fresh observer is built on every pass but stored only on the first pass or after a key
        // change. Otherwise it is dropped without its body running.
        remember(composer.changed(key), new DisposableEffect(effect), composer);
    }

    public static void disposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        // Using | rather than || means changed() runs for every key, so each pass makes the same
        // calls in the same order.
        boolean invalid = composer.changed(key1) | composer.changed(key2);
        remember(invalid, new DisposableEffect(effect), composer);
    }

    public static void disposableEffect(Object[] keys, Function1 effect, Composer composer) {
        boolean invalid = false;
        for (Object key : keys) {
            invalid |= composer.changed(key);
        }
        remember(invalid, new DisposableEffect(effect), composer);
    }

    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        remember(composer.changed(key), new LaunchedEffect(effectContext(composer), block), composer);
    }

    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        boolean invalid = composer.changed(key1) | composer.changed(key2);
        remember(invalid, new LaunchedEffect(effectContext(composer), block), composer);
    }

    public static void launchedEffect(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        boolean invalid = composer.changed(key1) | composer.changed(key2) | composer.changed(key3);
        remember(invalid, new LaunchedEffect(effectContext(composer), block), composer);
    }

    public static void launchedEffect(Object[] keys, Function2 block, Composer composer) {
        boolean invalid = false;
        for (Object key : keys) {
            invalid |= composer.changed(key);
        }
        remember(invalid, new LaunchedEffect(effectContext(composer), block), composer);
    }

    private static CoroutineContext effectContext(Composer composer) {
        // Launched effects run on the composer's apply coroutine context.
        return composer.getApplyCoroutineContext();
    }

    /** Stores observer in the next slot when the slot is new or invalid; keeps the stored one otherwise. */
    private static void remember(boolean invalid, RememberObserver observer, Composer composer) {
        Object stored = composer.rememberedValue();
        // On a key change the new observer replaces the stored one, which is how the effect
        // restarts.
        if (invalid || stored == ComposerSentinels.EMPTY) {
            composer.updateRememberedValue(observer);
        }
    }
}
