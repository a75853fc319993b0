package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The app shell from MainActivity: bar, drawer, every destination and back, double back to exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppShellTest {
    private static final String[] DESTINATIONS = {"Control", "Profiles", "Strategy", "Hostlists", "Hosts and DNS", "Presets", "Logs", "About"};

    /** The bar's menu button, found by its icon's description. */
    private static SemanticsTree.Entry menuButton(AppDriver app) {
        SemanticsTree.Entry menu = SemanticsTree.findByText(app.owner().root, "Open navigation");
        // A top under 200 px places the button in the top bar, not in a drawer or sheet with the
        // same description.
        assertTrue("the menu button is in the bar", menu != null && menu.boundsInRoot.top < 200);
        return menu;
    }

    /** The title shown in the top bar, on the menu button's row. */
    private static String barTitle(AppDriver app) {
        SemanticsTree.Entry menu = menuButton(app);
        for (SemanticsTree.Entry entry : SemanticsTree.collect(app.owner().root)) {
            float y = entry.boundsInRoot.centerY();
            // The title is the first node to the right of the menu button whose centre lies within
            // the button's height.
            if (entry != menu && entry.boundsInRoot.left > menu.boundsInRoot.right && y > menu.boundsInRoot.top && y < menu.boundsInRoot.bottom) {
                return entry.label();
            }
        }
        throw new AssertionError("no title in the bar; labels: " + app.labels());
    }

    @Test
    public void drawerReachesEveryDestinationAndDoubleBackExits() throws Exception {
        AppDriver app = new AppDriver();
        app.screenshot("app-shell.png");
        assertEquals("Control", barTitle(app));

        for (String destination : DESTINATIONS) {
            app.tap(menuButton(app));
            app.tap(destination); // the drawer's entry is drawn over the screen: the last one
            assertEquals(destination, barTitle(app));
            // Each destination is opened from Control, so one back returns there.
            app.back();
            assertEquals("back from " + destination, "Control", barTitle(app));
        }
        app.tap("Logs"); // the navigation bar's item
        assertEquals("Logs", barTitle(app));
        app.back();
        // The bar's "More" raises the sheet of the other destinations.
        app.tap("More");
        app.tap("About");
        assertEquals("About", barTitle(app));
        app.back();

        // Back at Control with nothing left to pop, this back is the first of the exit pair.
        app.back();
        assertFalse("one back on the first destination only warns", app.activity.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // Only the 600 ms of settling after the first back has passed, well inside 2 s.
        app.back();
        assertTrue("a second back within 2 s exits", app.activity.isFinishing());
    }
}
