package unnamed;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Shared components as a user meets them through MainActivity: the error column, a list screen, a confirm dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class UiComponentsTest {
    /** Without root the hostlists screen shows ErrorScreenContent's column; its Retry, with root back, loads the list. */
    @Test
    public void errorColumnRetriesIntoTheList() throws Exception {
        AppDriver.installStandIn(true);
        // Saved so Retry can run against the working su afterwards.
        String su = System.getProperty("zapret2.su");
        // No file exists at this path, so root access fails and the screen shows its error column.
        System.setProperty("zapret2.su", new File("stubs/no-such-su").getAbsolutePath());
        AppDriver app = new AppDriver();
        app.tap("Hostlists");
        SemanticsTree.Entry title = app.await("Root access unavailable");
        SemanticsTree.Entry retry = app.find("Retry");
        // Only tops are compared with the title's bottom: body and button must both sit below the
        // title.
        assertTrue("body and button under the title: " + app.labels(),
                app.find("Grant root access to the app and try again.").boundsInRoot.top >= title.boundsInRoot.bottom
                        && retry.boundsInRoot.top >= title.boundsInRoot.bottom);
        app.screenshot("error-screen.png");

        // Restored before Retry, so the retry finds root and loads the lists.
        System.setProperty("zapret2.su", su);
        app.tap(retry);
        app.await("2 lists, 3 entries"); // the stand-in's two lists
        assertTrue("the error column is gone", app.all("Root access unavailable").isEmpty());
        app.screenshot("hostlists-list.png");
    }

    /** The rollback confirm is drawn over the control screen; Cancel closes it and runs nothing. */
    @Test
    public void confirmDialogDrawsOverTheScreenAndCancelRunsNothing() throws Exception {
        AppDriver.installStandIn(true);
        AppDriver app = new AppDriver();
        app.await("Stopped");
        Bitmap screen = app.screenshot("control.png");
        app.tap("Full rollback");
        app.await("Full rollback?");
        Bitmap withDialog = app.screenshot("confirm-dialog.png");
        int x = screen.getWidth() / 2;
        int y = screen.getHeight() / 2;
        // Compares a single pixel at the centre, which assumes the dialog covers the screen's
        // middle.
        assertNotEquals("the dialog is drawn over the screen", screen.getPixel(x, y), withDialog.getPixel(x, y));

        app.tap("Cancel");
        assertTrue("the dialog is closed", app.all("Full rollback?").isEmpty());
        // Gives a rollback a second to start before checking that no progress or result text
        // appeared.
        app.idle(1000);
        assertTrue("nothing was rolled back", app.all("Rolling back…").isEmpty() && app.all("Rollback finished").isEmpty());
    }
}
