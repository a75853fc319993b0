package unnamed;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The tooltip box's long press (StateCollectLoop), on the drag handle of the sheet that "More" raises. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TooltipGestureTest {
    @Test
    public void theHandleTooltipStaysWhileHeldAndGoesWhenTheFingerLifts() throws Exception {
        AppDriver app = new AppDriver();
        app.tap("More");
        // The handle's row is 48dp high, right above the sheet's title.
        float density = app.activity.getResources().getDisplayMetrics().density;
        float x = app.activity.getWindow().getDecorView().getWidth() / 2f;
        // 24dp above "More" is the middle of the 48dp handle row. At xxhdpi the density is 3, so
        // this is 72 px.
        float y = app.find("More").boundsInRoot.top - 24 * density;
        long down = SystemClock.uptimeMillis();
        // Only DOWN is sent, so the finger stays held through the idles below.
        app.owner().dispatchTouchEvent(AppDriver.finger(down, down, MotionEvent.ACTION_DOWN, x, y));
        app.idle(300);
        // After 300 ms the long press has not fired, so the tooltip must not be showing yet.
        assertTrue("not yet a long press", app.all("Drag handle").isEmpty());
        app.idle(700); // the long press, then the tooltip's springs settle
        assertTrue("shown after the long-press time", !app.all("Drag handle").isEmpty());

        // UP keeps the same down time and point, so it ends this gesture without any movement.
        app.owner().dispatchTouchEvent(AppDriver.finger(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y));
        app.idle(400);
        assertTrue(app.labels().toString(), app.all("Drag handle").isEmpty());
    }
}
