package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.inputmethod.EditorInfo;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

/** The logs screen from MainActivity against the device stand-in's log and command line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LogsScreenTest {
    /**
     * The state directory holds the log and nfqws2's command line, and both are read from here.
     */
    private static final Path STATE = Paths.get("/data/adb/zapret2-state");
    private static final String LOG = "2026-01-01 10:00:00 INFO service started\n"
            + "2026-01-01 10:00:01 WARN ipv6 is off\n"
            + "2026-01-01 10:00:02 INFO rules written\n";

    @Before
    public void standIn() throws Exception {
        AppDriver.installStandIn(true);
        Files.write(STATE.resolve("zapret2.log"), LOG.getBytes(StandardCharsets.UTF_8));
        Files.write(STATE.resolve("nfqws2.cmdline"), "nfqws2 --qnum=200 --filter-tcp=443\n".getBytes(StandardCharsets.UTF_8));
    }

    private static AppDriver openLogs() throws Exception {
        AppDriver app = new AppDriver();
        app.tap("Logs");
        return app;
    }

    @Test
    public void chosenTabIsKeptAndRestored() throws Exception {
        AppDriver app = openLogs();
        app.await("nfqws2"); // the command tab comes first
        app.tap("Log");
        app.await("2026-01-01 10:00:02 INFO rules written");
        app.screenshot("logs-main.png");
        // Finishing the activity makes the next AppDriver a new activity, so the tab it shows must
        // come from what was saved.
        app.activity.finish();

        AppDriver again = openLogs();
        again.await("2026-01-01 10:00:00 INFO service started");
        assertTrue("the command tab is not shown", again.all("nfqws2").isEmpty());
    }

    @Test
    public void commandTabShowsOneOptionALineThenAbsentAndFailed() throws Exception {
        AppDriver app = openLogs();
        app.await("nfqws2");
        // Each option of the command line sits on its own line, indented by two spaces.
        app.find("  --qnum=200");
        app.find("  --filter-tcp=443");
        app.screenshot("logs-command.png");

        Files.delete(STATE.resolve("nfqws2.cmdline"));
        app.tap("Refresh");
        // With no command line file, the placeholder shows rather than an error.
        app.await("No command");

        Files.createDirectory(STATE.resolve("nfqws2.cmdline")); // not a plain file: the guarded read refuses it
        app.tap("Refresh");
        app.await("Could not read the logs");
    }

    /** While the command line is read (a slow root shell), the wavy bar shows and moves; then the command replaces it. */
    @Test
    public void loadingShowsTheMovingWavyBar() throws Exception {
        ShadowChoreographer.setPaused(true); // frames come with the clock, as vsync does: a bar that never stops can't hold the looper
        // The clock starts over in each test, the frame times of the app's recomposer never go back: catch up with them.
        long behind = Recomposer.getMain().getLastFrameNanos() - SystemClock.uptimeNanos();
        // Only moves forward; when the recomposer is not ahead the clock is left alone.
        if (behind > 0) {
            ShadowSystemClock.advanceBy(Duration.ofNanos(behind));
        }
        AppDriver app = new AppDriver();
        Path hold = STATE.resolve("slow-shell"); // root scripts wait while it exists
        try {
            app.await("Stopped"); // the control screen's root work is done
            Files.createFile(hold);
            app.tap("Logs");
            SemanticsTree.Entry bar = loadingBar(app);
            assertNotNull("no indeterminate progress on " + app.labels(), bar);
            // The first layer node under the bar draws the wave. Its four fractions are functions,
            // so every call reads the current value.
            LayerNode wave = bar.node.nodes.collectNodes(LayerNode.class).get(0);
            float ends = ends(wave);
            app.idle(200);
            // If the sum changed over 200 ms, some segment moved.
            assertTrue("the bar does not move", ends(wave) != ends);
            app.screenshot("logs-loading.png");

            Files.delete(hold);
            app.await("nfqws2");
            // The indeterminate bar is gone once the command has loaded.
            assertEquals(null, loadingBar(app));
        } finally {
            Files.deleteIfExists(hold);
            ShadowChoreographer.setPaused(false);
            app.idle(100); // the frame still due runs now, not in the next test
        }
    }

    /** The sum of the segments' head and tail fractions: at any time one of them is moving. */
    private static float ends(LayerNode wave) {
        return ((Number) wave.topStart.invoke()).floatValue() + ((Number) wave.topEnd.invoke()).floatValue()
                + ((Number) wave.bottomStart.invoke()).floatValue() + ((Number) wave.bottomEnd.invoke()).floatValue();
    }

    private static SemanticsTree.Entry loadingBar(AppDriver app) {
        for (SemanticsTree.Entry entry : SemanticsTree.collect(app.owner().root)) {
            // The zero range marks an indeterminate bar, which sets it apart from every other
            // node.
            if (ProgressBarRangeInfo.ZERO.equals(entry.config.get(NodeKeys.PROGRESS_RANGE))) {
                return entry;
            }
        }
        return null;
    }

    @Test
    public void filterAndAutoScrollAreKeptAndPlaceholdersShow() throws Exception {
        AppDriver app = openLogs();
        app.await("nfqws2");
        app.tap("Warnings");
        app.await("2026-01-01 10:00:01 WARN ipv6 is off");
        assertTrue("only warning lines", app.all("2026-01-01 10:00:00 INFO service started").isEmpty());
        app.tap("Log");
        app.await("2026-01-01 10:00:00 INFO service started");

        app.tap("Filter lines");
        // Commits text to the focused filter field. The next commit appends to it, which gives
        // "ruleszzz".
        app.owner().onCreateInputConnection(new EditorInfo()).commitText("rules", 1);
        // Gives the filter time to apply before the lines are checked.
        app.idle(600);
        app.find("2026-01-01 10:00:02 INFO rules written");
        assertTrue("lines without the filter are hidden", app.all("2026-01-01 10:00:00 INFO service started").isEmpty());
        app.owner().onCreateInputConnection(new EditorInfo()).commitText("zzz", 1);
        app.await("No matches");

        app.tap("Auto-scroll Enabled"); // the row: its title and state
        app.await("Auto-scroll Disabled");
        app.activity.finish();

        AppDriver again = openLogs();
        again.await("No matches"); // the Log tab and its filter "ruleszzz" come back
        again.find("Auto-scroll Disabled");
    }

    @Test
    public void copyShareAndClearWithConfirmation() throws Exception {
        AppDriver app = openLogs();
        app.await("nfqws2");
        app.tap("Log");
        app.await("2026-01-01 10:00:02 INFO rules written");

        app.tap("Copy");
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy and share both hand over the log without its trailing newline.
        assertEquals(LOG.trim(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        app.await("Logs copied to clipboard");

        app.tap("Share");
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(LOG.trim(), send.getStringExtra(Intent.EXTRA_TEXT));

        app.tap("Clear");
        app.await("Clear logs?");
        app.tap("Clear"); // the dialog's confirm
        app.await("No logs");
        // Clearing empties the log file rather than deleting it; Files.size would throw on a
        // missing file.
        assertEquals(0L, Files.size(STATE.resolve("zapret2.log")));
        app.tap("Warnings");
        // The Warnings tab has its own empty message.
        app.await("No warnings");
    }
}
