package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.graphics.RectF;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The window's insets reach the screen from MainActivity: the bars keep clear of the system's bars. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class InsetsTest {
    @Test
    public void systemBarsPushTheScreenDownAndTheNavigationBarUp() throws Exception {
        AppDriver app = new AppDriver();
        app.tap("More");
        app.tap("About"); // a screen with its own scaffold inside the app's
        String version = "Version " + CacheStorage.APP_VERSION;
        // Positions are taken before any insets arrive, for comparison afterwards.
        RectF text = app.find(version).boundsInRoot;
        RectF logs = app.find("Logs").boundsInRoot;

        View decor = app.activity.getWindow().getDecorView();
        // 72 px of status bar at the top and 48 px of navigation bar at the bottom, in pixels.
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 72, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build());
        // Lets the new insets go through composition and layout before the positions are read
        // again.
        app.idle(500);
        app.screenshot("insets.png");

        // The screen moves down by the status bar once: the app's scaffold pads for it, and the top
        // bar and the screen's scaffold inside take it as consumed. The navigation bar's item moves up.
        assertEquals(text.top + 72, app.find(version).boundsInRoot.top, 0.5f);
        // Logs, the navigation bar's item, moves up by exactly the 48 px navigation bar.
        assertEquals(logs.bottom - 48, app.find("Logs").boundsInRoot.bottom, 0.5f);
    }

    /** Insets with a status bar of height top. */
    private static WindowInsets statusBar(int top) {
        return new WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, top, 0, 0)).build();
    }

    @Test
    public void theBarFollowsAnInsetsAnimationAndTakesNewInsetsAtItsEnd() {
        AppDriver app = new AppDriver();
        // The first Control label, at its position with no status bar.
        float top = app.all("Control").get(0).boundsInRoot.top;
        View decor = app.activity.getWindow().getDecorView();
        // Uses no interpolator and 250 ms; the test sets the fraction by hand.
        WindowInsetsAnimation animation = new WindowInsetsAnimation(WindowInsets.Type.statusBars(), null, 250L);

        decor.dispatchWindowInsetsAnimationPrepare(animation);
        decor.dispatchApplyWindowInsets(statusBar(72)); // arrives while the animation runs: waits for its end
        decor.dispatchWindowInsetsAnimationStart(animation,
                new WindowInsetsAnimation.Bounds(Insets.NONE, Insets.of(0, 72, 0, 0)));
        // Half way, the status bar is 36 of its 72 px, so the bar should have moved by 36.
        animation.setFraction(0.5f);
        decor.dispatchWindowInsetsAnimationProgress(statusBar(36), Collections.singletonList(animation));
        app.idle(200);
        assertEquals("half way", top + 36, app.all("Control").get(0).boundsInRoot.top, 0.5f);

        // At the end, the insets that arrived during the animation are taken in full: 72 px.
        decor.dispatchWindowInsetsAnimationEnd(animation);
        app.idle(200);
        assertEquals("at the end", top + 72, app.all("Control").get(0).boundsInRoot.top, 0.5f);
    }
}
