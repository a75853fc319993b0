package unnamed;

import android.view.inputmethod.EditorInfo;

/**
 * The action the keyboard's enter key offers for a text field, as the EditorInfo IME_ACTION_*
 * code it is reported with. DEFAULT lets the input method choose (a new line in a multi-line
 * field).
 */
public final class ImeAction {
    public static final ImeAction DEFAULT = new ImeAction(EditorInfo.IME_ACTION_UNSPECIFIED);
    public static final ImeAction NONE = new ImeAction(EditorInfo.IME_ACTION_NONE);
    public static final ImeAction DONE = new ImeAction(EditorInfo.IME_ACTION_DONE);
    public static final ImeAction SEARCH = new ImeAction(EditorInfo.IME_ACTION_SEARCH);

    public final int value;
    /** Extra data carried with the action when it is reported (null for the plain actions). */
    public final Object payload;

    /**
     * No payload, so it equals the shared constant with the same code.
     */
    public ImeAction(int value) {
        this(value, null);
    }

    public ImeAction(int value, Object payload) {
        this.value = value;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs both the code and the payload.
        return o instanceof ImeAction && ((ImeAction) o).value == value && PathUtils.areEqual(((ImeAction) o).payload, payload);
    }

    @Override
    public int hashCode() {
        return value * 31 + (payload != null ? payload.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The payload is left out, so two unequal actions can print alike.
        return "ImeAction(" + value + ")";
    }
}
