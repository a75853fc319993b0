/*
 * Drives MainActivity through AppDriver to the About screen. It sets the source link through a
 * system property, then checks the shown version, that a tap on the link starts a VIEW intent for
 * that address, and that a link with no address shows an error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The About screen from MainActivity's "More" sheet: version, links, a link's VIEW intent, a blank link's error. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AboutScreenTest {
    @After
    public void clearLink() {
        // Clearing the property after each test keeps the address from carrying into later tests
        // in the same JVM.
        System.clearProperty("zapret2.link.source");
    }

    @Test
    public void showsVersionAndOpensLinks() throws Exception {
        System.setProperty("zapret2.link.source", "https://example.org/source");
        AppDriver app = new AppDriver();
        app.tap("More");
        app.tap("About");
        app.screenshot("about.png");
        assertNotNull(app.find("Version " + CacheStorage.APP_VERSION));

        app.tap("Source and credits https://example.org/source"); // the row under the caption: title and address
        // This takes the next intent from Robolectric's record of started activities, so it is
        // null if the tap started nothing.
        Intent view = shadowOf(app.activity).getNextStartedActivity();
        assertNotNull("a tap on the link starts an activity", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/source", String.valueOf(view.getData()));

        app.tap("Community"); // no address set: it cannot open
        // findByText returns null rather than throwing as find does, so the assertion's own
        // message reports a missing error.
        assertTrue("the failure is shown", SemanticsTree.findByText(app.owner().root, "Could not open the link") != null);
    }
}
