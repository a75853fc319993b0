package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * What the host view asks when the input method connects: whether a text field is being edited,
 * and the connection through which the input method edits it. A text input session sets itself
 * as the owner view's target while it runs.
 */
public interface TextInputTarget {
    boolean isEditing();

    /** The connection for the input method, filling outAttrs; null when nothing is edited. */
    InputConnection createInputConnection(EditorInfo outAttrs);
}
