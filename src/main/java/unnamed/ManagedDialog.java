package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import kotlin.jvm.functions.Function2;

/**
 * An Android Dialog over the activity whose content view is composed: it shows whatever content
 * (composer, changed) its state holds, with the locals of the composition that opened it (its
 * theme...) under the dialog's own host locals. A back press or a touch outside asks the opener to
 * dismiss it through onDismissRequest; the opener decides (shown and dismissed by effects).
 */
public class ManagedDialog extends Dialog implements DialogInterface.OnCancelListener {
    /** The composed content: a Function2 (composer, changed), or null for nothing. */
    public final MutableState content = SnapshotStates.mutableStateOf(null);
    public ActionFunction onDismissRequest;
    private final ContentView view;

    public ManagedDialog(Context context, LocalMap parentLocals) {
        super(context);
        // This must come before setContentView; Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = new ContentView(context, content);
        // The parent locals are set before the view is added to the dialog, so its first
        // composition already sees them.
        view.setParentLocals(parentLocals);
        // The dialog fills the window's width, and its height follows the content.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            // The composed surface draws its own background and shape.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A back press or a touch outside reaches onCancel below.
        setOnCancelListener(this);
    }

    /** Replaces what the dialog shows; the dialog's composition recomposes with it. */
    public void setContent(Function2 body) {
        content.setValue(body);
    }

    /** The view that composes the content. */
    public ComposeBaseView getContentView() {
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A null onDismissRequest means no request is made, as after DialogWindow.close clears it.
        if (onDismissRequest != null) {
            onDismissRequest.invoke();
        }
    }

    /** The composed view inside the dialog window. */
    static final class ContentView extends ComposeBaseView {
        private final MutableState body;

        ContentView(Context context, MutableState body) {
            super(context);
            this.body = body;
        }

        @Override
        public void Content(int changed, Composer composer) {
            // Read through the state, so setContent triggers a recomposition with the new body.
            Object current = body.getValue();
            // A null body composes nothing and leaves the dialog empty.
            if (current != null) {
                ((Function2) current).invoke(composer, 0);
            }
        }
    }
}
