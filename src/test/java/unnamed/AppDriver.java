package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.WindowManager;
import com.zapret2.app.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives MainActivity as a user does: reads the screen's semantics, taps what it shows, presses back. */
public final class AppDriver {
    public final MainActivity activity;

    public AppDriver() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Lets the first frames and start-up effects run before any test reads the screen.
        idle(500);
    }

    /** Lets the main looper (frames, animations, effects) run for ms. */
    public void idle(long ms) {
        // Runs in 50 ms steps, so ms rounds up to a multiple of 50: 30 runs one step, 120 runs
        // three, and 0 runs none.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits (in real time too, for work off the main thread) until text shows; fails after 15 s. */
    public SemanticsTree.Entry await(String text) throws InterruptedException {
        // Each round runs one looper step and sleeps in real time, so work off the main thread can
        // finish; find then fails with the labels if the text never showed.
        for (int i = 0; i < 150 && all(text).isEmpty(); i++) {
            idle(50);
            Thread.sleep(50);
        }
        return find(text);
    }

    /** Installs the device stand-in (stubs/) and points the app's su at it. */
    public static void installStandIn(boolean reset) throws Exception {
        Process install = (reset ? new ProcessBuilder("sh", "stubs/install.sh", "--reset") : new ProcessBuilder("sh", "stubs/install.sh"))
                .inheritIO().start();
        if (install.waitFor() != 0) {
            throw new AssertionError("stubs/install.sh failed");
        }
        // Set only after the install succeeded, since a failed install has already thrown.
        System.setProperty("zapret2.su", new File("stubs/su").getAbsolutePath());
    }

    /** What the user sees on top: the open dialog's composed content, else the activity's. */
    public AndroidOwner owner() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so only a showing ManagedDialog counts; any
        // other case reads the activity.
        if (dialog instanceof ManagedDialog && dialog.isShowing()) {
            return ((ManagedDialog) dialog).getContentView().getComposeViewContext$ui();
        }
        return activity.hostView.getComposeViewContext$ui();
    }

    /** The nodes whose label is exactly text, in tree order (what is drawn later comes later). */
    public List<SemanticsTree.Entry> all(String text) {
        List<SemanticsTree.Entry> out = new ArrayList<>();
        for (SemanticsTree.Entry entry : SemanticsTree.collect(owner().root)) {
            if (entry.label().equals(text)) {
                out.add(entry);
            }
        }
        return out;
    }

    /** The topmost node labelled text; fails with the screen's labels when there is none. */
    public SemanticsTree.Entry find(String text) {
        List<SemanticsTree.Entry> found = all(text);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" on screen; labels: " + labels());
        }
        // The last match is the one drawn on top, such as a drawer entry over screen text with the
        // same label.
        return found.get(found.size() - 1);
    }

    public List<String> labels() {
        List<String> out = new ArrayList<>();
        for (SemanticsTree.Entry entry : SemanticsTree.collect(owner().root)) {
            // Each entry reads label@bounds, so a failure message shows where every label sits.
            out.add(entry.label() + "@" + entry.boundsInRoot.toShortString());
        }
        return out;
    }

    /** A finger down and up on the centre of the node, then the app settles. */
    public void tap(SemanticsTree.Entry entry) {
        tapAt(entry.boundsInRoot.centerX(), entry.boundsInRoot.centerY());
    }

    /** A finger down and up at (x, y) of the owner, then the app settles. */
    public void tapAt(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the up comes 50 ms later, so the pair reads as a
        // tap.
        owner().dispatchTouchEvent(finger(now, now, MotionEvent.ACTION_DOWN, x, y));
        owner().dispatchTouchEvent(finger(now, now + 50, MotionEvent.ACTION_UP, x, y));
        // Lets the work the tap started run before the next step reads the screen.
        idle(600);
    }

    /** One finger's touch event at (x, y), as a touch screen reports it (tool type finger). */
    public static MotionEvent finger(long downTime, long eventTime, int action, float x, float y) {
        MotionEvent.PointerProperties pointer = new MotionEvent.PointerProperties();
        pointer.id = 0;
        pointer.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        coords.pressure = 1f;
        coords.size = 1f;
        // One pointer, no meta or button state, precision 1, source touch screen: the app sees a
        // finger on the screen.
        return MotionEvent.obtain(downTime, eventTime, action, 1, new MotionEvent.PointerProperties[] {pointer},
                new MotionEvent.PointerCoords[] {coords}, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    public void tap(String text) {
        tap(find(text));
    }

    /** Replaces the text of the field being edited (the one last tapped) with text, as a keyboard does. */
    public void type(String text) {
        // Asks the owner for the connection a keyboard would get; null means no field is being
        // edited.
        InputConnection input = owner().onCreateInputConnection(new EditorInfo());
        if (input == null) {
            throw new AssertionError("no text field is being edited; labels: " + labels());
        }
        // Deletes everything around the cursor, up to 1 << 20 chars on each side, so the new text
        // replaces the whole field.
        input.deleteSurroundingText(input.getTextBeforeCursor(1 << 20, 0).length(), input.getTextAfterCursor(1 << 20, 0).length());
        // A newCursorPosition of 1 puts the cursor after the committed text.
        input.commitText(text, 1);
        idle(600);
    }

    public void back() {
        // Goes through the activity, so the app's own back handling runs as on a device.
        activity.onBackPressed();
        idle(600);
    }

    /** Draws the window into target/name, with an open dialog's window over it (dimmed behind, centred as it sits). */
    public Bitmap screenshot(String name) throws Exception {
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View decor = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // Dims with the dialog's dimAmount; for example, 0.6 gives alpha 153.
                canvas.drawColor(Color.argb((int) (255 * attrs.dimAmount), 0, 0, 0));
            }
            // Save and restore keep the translate from outlasting the dialog's drawing.
            canvas.save();
            // Centres the dialog window. At 411 dp xxhdpi the screen is 1233 px wide, so a 1000 px
            // dialog starts at x 116.5.
            canvas.translate((bitmap.getWidth() - decor.getWidth()) / 2f, (bitmap.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        // The directory is relative to the working directory.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }
}
