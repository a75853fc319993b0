package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The logs screen (issue 14) from MainActivity against the device stand-in's log and command line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LogsScreenTest {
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
        app.activity.finish();

        AppDriver again = openLogs();
        again.await("2026-01-01 10:00:00 INFO service started");
        assertTrue("the command tab is not shown", again.all("nfqws2").isEmpty());
    }

    @Test
    public void commandTabShowsOneOptionALineThenAbsentAndFailed() throws Exception {
        AppDriver app = openLogs();
        app.await("nfqws2");
        app.find("  --qnum=200");
        app.find("  --filter-tcp=443");
        app.screenshot("logs-command.png");

        Files.delete(STATE.resolve("nfqws2.cmdline"));
        app.tap("Refresh");
        app.await("No command");

        Files.createDirectory(STATE.resolve("nfqws2.cmdline")); // not a plain file: the guarded read refuses it
        app.tap("Refresh");
        app.await("Could not read the logs");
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
        app.owner().onCreateInputConnection(new EditorInfo()).commitText("rules", 1);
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
        assertEquals(0L, Files.size(STATE.resolve("zapret2.log")));
        app.tap("Warnings");
        app.await("No warnings");
    }
}
