package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The control screen from MainActivity against the device stand-in: status, start / stop / toggle, the busy refusal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ControlScreenTest {
    /** The value shown on the row of label (the node right of it, on its line). */
    private static String rowValue(AppDriver app, String label) {
        // Takes the first node whose left edge is at or past the label's right edge and whose
        // vertical centre lies strictly within the label's top and bottom.
        SemanticsTree.Entry name = app.find(label);
        for (SemanticsTree.Entry entry : SemanticsTree.collect(app.owner().root)) {
            if (entry.boundsInRoot.left >= name.boundsInRoot.right && entry.boundsInRoot.centerY() > name.boundsInRoot.top
                    && entry.boundsInRoot.centerY() < name.boundsInRoot.bottom) {
                return entry.label();
            }
        }
        throw new AssertionError("no value beside " + label + ": " + app.labels());
    }

    private static String standInPid() throws Exception {
        // The pid file is written when the service starts. trim drops the trailing newline.
        return new String(Files.readAllBytes(Paths.get("/data/adb/zapret2-state/nfqws2.pid")), StandardCharsets.UTF_8).trim();
    }

    @Test
    public void statusAndServiceCommands() throws Exception {
        AppDriver.installStandIn(true);
        AppDriver app = new AppDriver();
        app.await("Stopped");
        app.screenshot("control.png");
        // find fails the test when a chip is absent, so every chip must be shown.
        for (String chip : new String[] {"Root ✓", "Module ✓", "NFQUEUE ✓", "v0.0-stand-in"}) {
            app.find(chip);
        }
        assertEquals("Ready", rowValue(app, "Module state"));

        // Start, and Start again before the first one is done: the second is refused.
        SemanticsTree.Entry start = app.find("Start");
        float x = start.boundsInRoot.centerX();
        float y = start.boundsInRoot.centerY();
        // Both taps are dispatched with no idling in between. The second one therefore arrives
        // while the first start still holds the operation and gets the toast.
        for (int i = 0; i < 2; i++) {
            long now = SystemClock.uptimeMillis();
            app.owner().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // The UP comes 50 ms after the DOWN at the same point, so the pair is read as a tap.
            app.owner().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        app.await("Running");
        assertTrue("the second start is refused", ShadowToast.showedToast("Wait for the current operation to finish"));
        assertEquals("the pid of the stand-in's process", standInPid(), rowValue(app, "PID"));
        assertTrue(rowValue(app, "Memory").endsWith("KB"));
        app.find("Uptime");

        app.tap("Stop");
        app.await("Stopped");
        assertTrue("no pid when stopped", app.all("PID").isEmpty());

        SemanticsTree.Entry row = app.find("Run the service");
        // The first node right of the row label and within its height is taken as the switch.
        for (SemanticsTree.Entry entry : app.all("")) {
            if (entry.boundsInRoot.left > row.boundsInRoot.right && entry.boundsInRoot.centerY() > row.boundsInRoot.top
                    && entry.boundsInRoot.centerY() < row.boundsInRoot.bottom) {
                app.tap(entry); // the switch on the "Run the service" row
                break;
            }
        }
        app.await("Running");

        // Stopped outside the app: the screen reads the device again when it is opened.
        Process stop = new ProcessBuilder("sh", "/data/adb/modules/zapret2/zapret2/scripts/zapret2-service.sh", "stop").start();
        assertEquals(0, stop.waitFor());
        // Switching to Logs and back makes the control screen read the device again.
        app.tap("Logs");
        app.tap("Control");
        app.await("Stopped");
    }

    /** An update check that takes the hold while a start waits to read the status keeps it: a second start is refused. */
    @Test
    public void aFinishedStartLeavesAnotherOperationsHold() throws Exception {
        AppDriver.installStandIn(true);
        // Port 0 binds any free port. The socket accepts the connection but never replies, so the
        // update check keeps running.
        try (ServerSocket silent = new ServerSocket(0)) { // takes the update check's request and never answers
            System.setProperty(CacheStorage.RELEASE_URL_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort() + "/latest.json");
            AppDriver app = new AppDriver();
            app.await("Stopped");
            app.tap("Start");
            // Waits up to 100 × 50 ms = 5 s for the pid file, which shows the start command has
            // run.
            for (int i = 0; i < 100 && !Files.exists(Paths.get("/data/adb/zapret2-state/nfqws2.pid")); i++) {
                Thread.sleep(50);
            }
            Thread.sleep(1000); // the start command ends; the start then waits a second before it reads the status
            app.idle(50);
            // Tapped during the start's one-second wait, so the check takes the hold before the
            // start finishes.
            app.tap("Check for updates");
            assertFalse("the update check took the hold", ShadowToast.showedToast("Wait for the current operation to finish"));
            app.idle(600); // the start's wait is over
            app.tap("Start");
            assertTrue("refused while the update check runs", ShadowToast.showedToast("Wait for the current operation to finish"));
        } finally {
            // Cleared so that later tests use the default release URL.
            System.clearProperty(CacheStorage.RELEASE_URL_PROPERTY);
        }
    }
}
