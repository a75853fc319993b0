package unnamed;

import android.graphics.Matrix;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The text input of one host view: its TextInputSession (made on first use, with the view's
 * main-thread handler as executor and the view's screen position as owner view), set as the
 * view's TextInputTarget so the input method's connection is bound to the running session. It
 * also knows which text field's session runs.
 */
public final class ImeSessionTarget implements TextInputTarget {
    public final AndroidOwner owner;
    public final TextInputSession session;
    /** The text field whose session runs, or null. */
    public TextFieldNode focusedField;

    public ImeSessionTarget(final AndroidOwner owner) {
        this.owner = owner;
        OwnerView ownerView = new OwnerView() {
            @Override
            public void localToScreen(Matrix matrix) {
                // getLocationOnScreen fills x then y. For a view at (0, 120), a point at (10, 10)
                // maps to (10, 130) on screen.
                int[] location = new int[2];
                owner.getLocationOnScreen(location);
                matrix.postTranslate(location[0], location[1]);
            }
        };
        TaskExecutor executor = new TaskExecutor() {
            @Override
            public void execute(Runnable command) {
                // The command is queued on the view's main-thread handler, not run inline.
                owner.post(command);
            }
        };
        this.session = new TextInputSession(owner, ownerView, executor);
    }

    /** The host view's text input, made and installed as its target on first use. */
    public static ImeSessionTarget of(AndroidOwner owner) {
        // Reuses the installed target so one view keeps one session. Any other kind of target is
        // replaced.
        if (owner.textInputTarget instanceof ImeSessionTarget) {
            return (ImeSessionTarget) owner.textInputTarget;
        }
        ImeSessionTarget target = new ImeSessionTarget(owner);
        owner.textInputTarget = target;
        return target;
    }

    @Override
    public boolean isEditing() {
        return session.started;
    }

    @Override
    public InputConnection createInputConnection(EditorInfo outAttrs) {
        // No running session means no connection: the input method gets null and does not bind.
        return session.started ? ImeInputConnection.create(session, outAttrs) : null;
    }
}
