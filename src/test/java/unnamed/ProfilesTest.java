/*
 * Drives the profiles screen through AppDriver and checks both the rows it shows and the exact
 * text of the preset file on disk. Each test first calls AppDriver.installStandIn, then opens the
 * screen with openProfiles and taps row buttons that onRow finds by position. Tests that need
 * other profiles write the preset before opening, so the screen loads that text. The third test
 * writes it after opening, so the screen's loaded copy no longer matches the disk. The last test
 * also creates a lock directory under STATE_DIR and removes it in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The profiles screen from MainActivity against the device stand-in: load, select, move and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ProfilesTest {
    /**
     * The single preset file that preset() reads and write() overwrites; every assertion on saved
     * profiles compares against its full text.
     */
    private static final Path PRESET = Paths.get(ModulePaths.DATA_DIR, "presets", "default.txt");
    /**
     * Each profile body ends in a newline, so joining two with "--new\n" gives the layout the
     * screen numbers in order: the first block is Strategy 1, the second Strategy 2.
     */
    private static final String TCP = "--filter-tcp=80,443\n--hostlist=lists/example-services.txt\n--lua-desync=fake:blob=fake_default_tls\n";
    private static final String UDP = "--filter-udp=443\n--hostlist=lists/example-services.txt\n--lua-desync=fake:blob=fake_default_quic\n";

    /**
     * Reads the whole file as UTF-8, so assertEquals compares it exactly, trailing newline and
     * header line included.
     */
    private static String preset() throws Exception {
        return new String(Files.readAllBytes(PRESET), StandardCharsets.UTF_8);
    }

    /**
     * Replaces the file's whole content with text.
     */
    private static void write(String text) throws Exception {
        Files.write(PRESET, text.getBytes(StandardCharsets.UTF_8));
    }

    /** MainActivity, then the drawer's Profiles, showing the active preset's two profiles. */
    private static AppDriver openProfiles() throws Exception {
        AppDriver app = new AppDriver();
        app.tap(SemanticsTree.findByText(app.owner().root, "Open navigation"));
        app.tap("Profiles");
        app.await("Strategy 1 · TCP");
        app.find("Strategy 2 · UDP");
        return app;
    }

    /** The button labelled action on the row of the profile shown as row (or the row below it). */
    private static SemanticsTree.Entry onRow(AppDriver app, String row, String action) {
        // The row's label only anchors the search; the buttons are separate entries matched by
        // their vertical position.
        SemanticsTree.Entry name = app.find(row);
        SemanticsTree.Entry best = null;
        for (SemanticsTree.Entry entry : app.all(action)) {
            float y = entry.boundsInRoot.centerY();
            // Keeps the action entry whose vertical centre lies below the label's top and is
            // nearest to it. With the label's top at 300 and buttons centred at 280, 340 and 520,
            // the button at 280 is skipped and the one at 340 wins.
            if (y > name.boundsInRoot.top && (best == null || y < best.boundsInRoot.centerY())) {
                best = entry;
            }
        }
        if (best == null) {
            // The message lists every visible label, so a renamed button or a layout change shows
            // up in the failure.
            throw new AssertionError("no " + action + " by the row " + row + ": " + app.labels());
        }
        return best;
    }

    @Test
    public void loadsSelectsAndMovesAProfileUp() throws Exception {
        AppDriver.installStandIn(true);
        AppDriver app = openProfiles();
        app.tap(onRow(app, "Strategy 2 · UDP", "Select"));
        app.await("Selected: Strategy 2");

        // Moving the second profile up swaps the two blocks, and the numbering follows position,
        // so the rows become Strategy 1 · UDP and Strategy 2 · TCP.
        app.tap(onRow(app, "Strategy 2 · UDP", "Up"));
        app.await("Saved. The service is stopped.");
        app.await("Strategy 1 · UDP");
        app.find("Strategy 2 · TCP");
        // The header comment line survives the save, and UDP is now written before TCP.
        assertEquals("# Stand-in preset: nfqws2 arguments, one per line; --new starts the next profile.\n"
                + UDP + "--new\n" + TCP, preset());
        app.screenshot("profiles.png");
    }

    @Test
    public void aRestartThatFailsPutsThePreviousProfilesBack() throws Exception {
        AppDriver.installStandIn(true);
        // The service is started first, so the later save restarts it; the script must exit with
        // 0.
        Process start = new ProcessBuilder("sh", ModulePaths.DATA_DIR + "/scripts/zapret2-service.sh", "start").start();
        assertEquals("the stand-in service starts", 0, start.waitFor());
        // The stand-in daemon refuses a line that is not an option, so the next restart fails.
        String before = TCP + "--new\n" + UDP + "bogus\n";
        // Written before the screen opens, so these two profiles are what the screen loads and
        // later tries to save.
        write(before);
        AppDriver app = openProfiles();

        app.tap(onRow(app, "Strategy 1 · TCP", "Down"));
        app.await("Restart failed; changes were rolled back");
        // After the rollback the file must match the text written above, byte for byte.
        assertEquals(before, preset());
    }

    @Test
    public void aConfigChangedOnDiskIsNotOverwrittenAndIsReadAgain() throws Exception {
        AppDriver.installStandIn(true);
        AppDriver app = openProfiles();
        // Three profiles, UDP first, where the screen loaded only two; the third one's port is
        // changed so its text differs from the second.
        String changed = UDP + "--new\n" + TCP + "--new\n" + TCP.replace("80,443", "8443");
        write(changed);

        // Saving from the stale copy must be refused rather than overwrite the new text.
        app.tap(onRow(app, "Strategy 1 · TCP", "Down"));
        app.await("The config changed on disk. Reload and try again.");
        // After the refusal the screen reloads and shows all three profiles in their new order.
        app.await("Strategy 3 · TCP");
        app.find("Strategy 1 · UDP");
        assertEquals(changed, preset());
    }

    @Test
    public void nothingIsWrittenWhileAnotherLifecycleOperationHoldsTheLock() throws Exception {
        AppDriver.installStandIn(true);
        AppDriver app = openProfiles();
        // Snapshot taken before the lock exists, to prove the blocked save left the file alone.
        String before = preset();
        // The stand-in's lock, held by a live process (this one), as a running start or stop holds it.
        Path lock = Paths.get(ModulePaths.STATE_DIR, "lifecycle.lock");
        // The lock is a directory holding the pid of its owner.
        Files.createDirectories(lock);
        Files.write(lock.resolve("pid"), Long.toString(ProcessHandle.current().pid()).getBytes(StandardCharsets.UTF_8));

        // The finally block removes the lock even when an assertion fails.
        try {
            app.tap(onRow(app, "Strategy 1 · TCP", "Down"));
            app.await("Blocked while another operation runs");
            assertEquals(before, preset());
            app.find("Strategy 1 · TCP");
        } finally {
            // This process outlives the test: its lock would block the tests after it.
            Files.delete(lock.resolve("pid"));
            // The pid file is deleted first, because Files.delete throws on a directory that is
            // not empty.
            Files.delete(lock);
        }
    }
}
