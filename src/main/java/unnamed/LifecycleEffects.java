package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;

/**
 * Lifecycle events in composition: observe hands each event of a lifecycle (the given owner's, or
 * the host's through the lifecycle owner local) to onEvent for as long as the call stays in the
 * composition; a new key or owner observes afresh.
 */
public final class LifecycleEffects {
    private LifecycleEffects() {
    }

    public static void observe(Object key, LifecycleOwner owner, final Function1 onEvent, Composer composer, int changed) {
        // An owner that is passed in wins, and the local is read only when owner is null.
        final LifecycleOwner lifecycleOwner = owner != null ? owner
                : (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.LocalLifecycleOwner);
        // Key and owner are the effect's keys. When either changes, the old observer is removed
        // and a new one is added.
        Effects.disposableEffect(key, lifecycleOwner, new Function1<Object, Object>() {
            @Override
            public Object invoke(Object scope) {
                final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                final LifecycleEventObserver observer = (source, event) -> onEvent.invoke(event);
                // A new observer is sent the events up to the lifecycle's current state, so
                // onEvent may get ON_CREATE and ON_START right away.
                lifecycle.addObserver(observer);
                return ((EffectScope) scope).onDispose(() -> {
                    // Without this removal, the lifecycle would keep calling onEvent after the
                    // call has left the composition.
                    lifecycle.removeObserver(observer);
                    return kotlin.Unit.INSTANCE;
                });
            }
        }, composer);
    }
}
