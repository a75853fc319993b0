package unnamed;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The sheet of the other destinations that the bar's "More" raises: its drag handle's tooltip as drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class NavigationSheetTest {
    private static int brightness(int color) {
        return (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
    }

    @Test
    public void theHandleTooltipGrowsAndFadesInOverTheScreen() throws Exception {
        AppDriver app = new AppDriver();
        app.tap("More");
        float density = app.activity.getResources().getDisplayMetrics().density;
        float x = app.activity.getWindow().getDecorView().getWidth() / 2f;
        float y = app.find("More").boundsInRoot.top - 24 * density; // the handle's 48dp row is right above the title
        Bitmap before = app.screenshot("sheet.png");

        long down = SystemClock.uptimeMillis();
        app.owner().dispatchTouchEvent(AppDriver.finger(down, down, MotionEvent.ACTION_DOWN, x, y));
        app.idle(1000); // the long press, then the scale and alpha springs settle
        SemanticsTree.Entry tip = app.find("Drag handle");
        Bitmap shown = app.screenshot("sheet-handle-tooltip.png");
        assertTrue("the tooltip sits above the handle: " + tip.boundsInRoot, tip.boundsInRoot.bottom < y);
        // Inside its 8dp padding, left of the text: the dark container, fully opaque, where the dimmed screen was.
        int px = (int) (tip.boundsInRoot.left + 3 * density);
        int py = (int) tip.boundsInRoot.centerY();
        assertTrue("drawn dark: " + Integer.toHexString(shown.getPixel(px, py)), brightness(shown.getPixel(px, py)) < 80);
        assertTrue("over a lighter screen: " + Integer.toHexString(before.getPixel(px, py)), brightness(before.getPixel(px, py)) > 120);
        app.owner().dispatchTouchEvent(AppDriver.finger(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y));
    }

    /** A window so short that the sheet's handle is near its top: no room above, so the tooltip goes below. */
    @Test
    @Config(qualifiers = "w411dp-h200dp-xxhdpi")
    public void theHandleTooltipGoesBelowTheHandleWithNoRoomAbove() throws Exception {
        AppDriver app = new AppDriver();
        app.tap("More");
        float x = app.activity.getWindow().getDecorView().getWidth() / 2f;
        float y = app.find("More").boundsInRoot.top - 24 * app.activity.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        app.owner().dispatchTouchEvent(AppDriver.finger(down, down, MotionEvent.ACTION_DOWN, x, y));
        app.idle(1000);
        SemanticsTree.Entry tip = app.find("Drag handle");
        assertTrue("the tooltip sits below the handle: " + tip.boundsInRoot + ", handle at " + y, tip.boundsInRoot.top > y);
        app.owner().dispatchTouchEvent(AppDriver.finger(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y));
    }
}
