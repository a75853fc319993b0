/*
 * Shows an EmptyStateScreen as the host view's content and checks it in three ways. Semantics
 * nodes must place the Import button below the "No hostlists" title. The decor view is drawn into
 * a bitmap, saved as a PNG, and must show ink at the button's top edge. A down/up touch at the
 * button's center must call the action exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.zapret2.app.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The empty-hostlists column of EmptyStateScreen in MainActivity's host view: laid out, drawn, tapped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmptyStateScreenTest {
    @Test
    public void columnIsDrawnAndItsButtonRunsTheAction() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A one-element array so the lambda can increment a count the test reads afterwards.
        int[] clicks = {0};
        EmptyStateScreen screen = new EmptyStateScreen(() -> {
            clicks[0]++;
            return Unit.INSTANCE;
        }, 0);
        activity.hostView.setContent((composer, changed) -> screen.invoke(ColumnScope.INSTANCE, composer, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        AndroidOwner owner = activity.hostView.getComposeViewContext$ui();
        SemanticsTree.Entry title = SemanticsTree.findByText(owner.root, "No hostlists");
        SemanticsTree.Entry button = null;
        // Keeps the last entry labelled Import in the collected order.
        for (SemanticsTree.Entry entry : SemanticsTree.collect(owner.root)) {
            if (entry.label().equals("Import")) {
                button = entry;
            }
        }
        assertNotNull(title);
        assertNotNull(button);
        // Y grows downward, so a larger top means lower on screen.
        assertTrue("the button is placed below the title", button.boundsInRoot.top > title.boundsInRoot.bottom);

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/empty-state.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // boundsInRoot is relative to the owner view; adding the owner's window offset maps it to
        // bitmap pixels, and the +2 moves the sample just inside the button's top edge.
        int[] at = new int[2];
        owner.getLocationInWindow(at);
        int ink = bitmap.getPixel(at[0] + (int) button.boundsInRoot.centerX(), at[1] + (int) button.boundsInRoot.top + 2);
        // The pixel one in from the left and two up from the bottom is taken as the background for
        // comparison.
        assertTrue("the button's container is drawn", ink != bitmap.getPixel(1, window.getHeight() - 2));

        float x = button.boundsInRoot.centerX();
        float y = button.boundsInRoot.centerY();
        long now = SystemClock.uptimeMillis();
        owner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        owner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the looper tasks posted by the touch, so the click handler has run before the count
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks[0]);
    }
}
