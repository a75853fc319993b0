package unnamed;

import android.app.Activity;

/**
 * Activity that hosts the compose content: back presses go to the handler the content installs
 * (the root's back handler), and to the platform when none is installed.
 */
public abstract class HostActivity extends Activity {
    private ActionFunction backHandler;

    public final void setBackHandler(ActionFunction handler) {
        this.backHandler = handler;
    }

    @Override
    public void onBackPressed() {
        ActionFunction handler = backHandler;
        if (handler != null) {
            handler.invoke();
        } else {
            super.onBackPressed();
        }
    }
}
