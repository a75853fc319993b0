/*
 * Android view that hosts a composable content function kept in snapshot state. setContent stores
 * the function and may create the composition immediately, while Content reads the state and
 * invokes the function inside a replaceable group. A restart scope is registered so the runtime
 * can call Content again with the same flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import com.zapret2.app.MainActivity;

public final class ComposeHostView extends ComposeBaseView {
    public final MutableState contentState;
    public boolean shouldCreateCompositionOnAttachedToWindow;

    public ComposeHostView(MainActivity mainActivity) {
        super(mainActivity);
        this.contentState = SnapshotStates.mutableStateOf(null);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override
    public final void Content(int i, Composer composer) {
        composer.startRestartGroup(420213850);
        // Bits 0 and 1 carry 4 when this view instance changed and 2 when it did not. The second
        // argument to shouldExecute is false only when these bits equal 2, for example i = 0 with
        // an unchanged view.
        int flags = (composer.changedInstance(this) ? 4 : 2) | i;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Function2 function2 = (Function2) this.contentState.getValue();
            // Null and non-null content open groups with different keys, and the endGroup below
            // closes whichever one was opened.
            if (function2 == null) {
                composer.startReplaceableGroup(-1238823553);
            } else {
                composer.startReplaceableGroup(98585282);
                function2.invoke(composer, 0);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        recomposeScope.block = new ContentUpdate(i, 7, this);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ComposeHostView.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateCompositionOnAttachedToWindow;
    }

    public final void setContent(Function2 content) {
        this.shouldCreateCompositionOnAttachedToWindow = true;
        this.contentState.setValue(content);
        // When the view is neither attached nor has a view context, no composition is created
        // here. The flag set above is then reported by
        // getShouldCreateCompositionOnAttachedToWindow.
        if (isAttachedToWindow() || getComposeViewContext$ui() != null) {
            createComposition();
        }
    }
}
