/*
 * Keeps one DragHandle call's modifier, content and flags, so the composition can rerun it later
 * with a new composer; the changed argument passed to invoke is not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of the bottom sheet's drag handle: recomposes it with the same arguments. */
public final class RestartLambda implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final SuspendFunction2 content;
    public final int flags;
    public final int variant;

    public RestartLambda(Modifier modifier, SuspendFunction2 content, int flags, int variant) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The lowest bit of the stored flags is forced on before they pass through
        // UiHelpers.mixBits.
        BottomSheetKt.DragHandle(modifier, content, (Composer) composer, UiHelpers.mixBits(flags | 1));
        return Unit.INSTANCE;
    }
}
