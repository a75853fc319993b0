package unnamed;

/**
 * Kind 13: drains a text input session's request queue in one go. Requests reduce to whether to
 * start (restart input with a fresh connection) or stop input and whether the keyboard ends up
 * shown; a start or stop wins over a later show or hide. An unfocused view first asks for focus
 * to start input, and drops the queue when it can't get it.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final TextInputSession session;

    public SwitchRunnable(int kind, TextInputSession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void run() {
        TextInputSession s = this.session;
        s.pendingUpdate = null;
        RequestQueue queue = s.requestQueue;
        Boolean startInput = null;
        Boolean showKeyboard = null;
        for (int i = 0; i < queue.size; i++) {
            switch (queue.get(i)) {
                case StartInput:
                    startInput = Boolean.TRUE;
                    showKeyboard = Boolean.TRUE;
                    break;
                case StopInput:
                    startInput = Boolean.FALSE;
                    showKeyboard = Boolean.FALSE;
                    break;
                case ShowKeyboard:
                case HideKeyboard:
                    // After a stop, show and hide are ignored until a later start: [Stop, Show]
                    // ends with the keyboard hidden.
                    if (!Boolean.FALSE.equals(startInput)) {
                        showKeyboard = queue.get(i) == ImeRequest.ShowKeyboard;
                    }
                    break;
            }
        }
        // Cleared before the focus check, so a view that can't get focus loses the queued
        // requests.
        queue.clear();
        // Focus is asked for only when a start is pending; a stop on an unfocused view does
        // nothing.
        if (!s.view.isFocused() && !(Boolean.TRUE.equals(startInput) && s.view.requestFocus())) {
            return;
        }
        // A start restarts input before the keyboard shows, so it binds to the fresh connection; a
        // stop restarts only after hiding.
        if (Boolean.TRUE.equals(startInput)) {
            s.imeBridge.restartInput();
        }
        if (showKeyboard != null) {
            if (showKeyboard) {
                s.imeBridge.showSoftInput();
            } else {
                s.imeBridge.hideSoftInput();
            }
        }
        if (Boolean.FALSE.equals(startInput)) {
            s.imeBridge.restartInput();
        }
    }
}
