package unnamed;

import android.app.Activity;

/**
 * Activity that hosts the compose content: back presses go to the handler the content installs
 * (a screen's own first, then the root's), and to the platform when none is installed; activity
 * results go to the document picker.
 */
public abstract class HostActivity extends Activity {
    private ActionFunction backHandler;

    public final void setBackHandler(ActionFunction handler) {
        this.backHandler = handler;
    }

    @Override
    public void onBackPressed() {
        // Read before the screen handlers run, so a handler changed during that call does not take
        // this press.
        ActionFunction handler = backHandler;
        // A screen handler that consumes the press keeps it from the root handler and from the
        // platform.
        if (ScreenBackHandlers.handle()) {
            return;
        }
        if (handler != null) {
            handler.invoke();
        } else {
            super.onBackPressed();
        }
    }

    /** Results of the document picker (preset and hostlist import) go to the picker that asked. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // False means no picker asked with this requestCode, so the activity's default handling
        // runs.
        if (!DocumentPicker.deliver(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
