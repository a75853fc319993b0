/*
 * Drives the hosts and DNS screen through its UI and checks both what it shows and what it writes
 * to the hosts file and the runtime settings file. Each test first calls
 * AppDriver.installStandIn(true) so it starts from the same module files, then reaches the screen
 * through open, which taps the drawer and waits for a label chosen by the test. Most tests select
 * services, tap Apply or Reset, and then compare the files on disk as whole UTF-8 text. Files a
 * test adds outside that tree, such as another module's hosts file or an update marker, are
 * deleted in finally blocks so the next test sees the same layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The hosts and DNS screen from MainActivity against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HostsScreenTest {
    /**
     * The file the screen changes: Apply appends a marked block to it, and Reset takes the block
     * out again.
     */
    private static final Path HOSTS = Paths.get("/data/adb/modules/zapret2/system/etc/hosts");
    /**
     * The service catalog the screen lists; one test breaks a section header here to reach the
     * schema error.
     */
    private static final Path CATALOG = Paths.get("/data/adb/modules/zapret2/zapret2/hosts.ini");
    /**
     * Apply stores dns_preset_index, selected_dns and selected_direct here as key=value lines, and
     * Reset removes them.
     */
    private static final Path SETTINGS = Paths.get("/data/adb/modules/zapret2/zapret2/runtime.conf");

    private static String read(Path path) throws Exception {
        // Reads the whole file, so comparisons also catch changes to trailing newlines.
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    /** Opens the hosts and DNS screen through the drawer and waits for the catalog. */
    private static AppDriver open(String await) throws Exception {
        AppDriver app = new AppDriver();
        app.tap(SemanticsTree.findByText(app.owner().root, "Open navigation"));
        app.tap("Hosts and DNS");
        // The label to wait for marks the screen as loaded; for a broken catalog or a conflict it
        // is an error line, not a service name.
        app.await(await);
        return app;
    }

    /** A service's row: its name merged with its detail line. */
    private static SemanticsTree.Entry row(AppDriver app, String name) {
        SemanticsTree.Entry entry = SemanticsTree.findByText(app.owner().root, name);
        // findByText returns null on a miss, so the miss becomes a failure that lists every label
        // on screen.
        if (entry == null) {
            throw new AssertionError("no row " + name + ": " + app.labels());
        }
        return entry;
    }

    @Test
    public void catalogLoads() throws Exception {
        AppDriver.installStandIn(true);
        AppDriver app = open("Example DNS");
        app.screenshot("dns.png");
        // Each service label carries its entry count, so these checks also cover how the catalog
        // groups its entries under each name.
        for (String label : new String[] {"Alternate DNS", "Example Service Domains: 2", "Video Service Domains: 1",
                "Example Direct Entries: 1", "Mirror Direct Entries: 1"}) {
            app.find(label);
        }
        // The DNS group and the direct group each hold two services, so an untouched catalog shows
        // this counter twice.
        assertEquals("nothing saved, nothing selected", 2, app.all("0 of 2 selected").size());
    }

    @Test
    public void schemaErrorIsShownInsteadOfTheCatalog() throws Exception {
        AppDriver.installStandIn(true);
        // The extra bracket makes the section header ambiguous; the screen must report the schema
        // error and draw no services at all.
        Files.write(CATALOG, read(CATALOG).replace("[Video Service]", "[Video [Service]").getBytes(StandardCharsets.UTF_8));
        AppDriver app = open("hosts.ini has an invalid or ambiguous catalog schema");
        app.find("Could not load the hosts file.");
        assertTrue("no catalog is shown", SemanticsTree.findByText(app.owner().root, "Example Service") == null);
    }

    @Test
    public void selectAndClearAll() throws Exception {
        AppDriver.installStandIn(true);
        AppDriver app = open("Example DNS");
        // In the order all returns them, index 0 is the DNS group's toggle and index 1 the direct
        // group's, as the counters below show.
        app.tap(app.all("All").get(0)); // the DNS services' "All"
        app.find("2 of 2 selected");
        app.find("0 of 2 selected");
        app.tap(app.all("All").get(1)); // the direct services' "All"
        assertEquals(2, app.all("2 of 2 selected").size());
        // A second tap on the DNS group's All clears that group to 0 of 2; deselecting Mirror
        // Direct then leaves the direct group at 1 of 2, so exactly one counter reads 0 of 2.
        app.tap(app.all("All").get(0));
        app.tap(row(app, "Mirror Direct"));
        assertEquals("0 of 2 selected", 1, app.all("0 of 2 selected").size());
        app.find("1 of 2 selected");
    }

    @Test
    public void applyWritesTheBlockAndSavesTheChoice() throws Exception {
        AppDriver.installStandIn(true);
        String before = read(HOSTS);
        AppDriver app = open("Example DNS");
        // Alternate DNS is the preset stored below as dns_preset_index=1.
        app.tap("Alternate DNS");
        app.tap(row(app, "Video Service"));
        app.tap(app.all("All").get(1));
        app.tap("Apply");
        app.await("DNS settings applied");
        // The old content, trimmed, is followed by a new line and a block between BEGIN and END
        // marker lines, holding the one chosen DNS service's entry and both direct entries.
        assertEquals(before.trim() + "\n# BEGIN zapret2-dns\n198.51.100.20 video.example.org\n203.0.113.5 direct.example.net\n"
                + "203.0.113.6 mirror.example.net\n# END zapret2-dns\n", read(HOSTS));
        String settings = read(SETTINGS);
        // Selections are stored by service name, and several direct services are joined with a
        // vertical bar.
        assertTrue(settings, settings.contains("dns_preset_index=1\n") && settings.contains("selected_dns=Video Service\n")
                && settings.contains("selected_direct=Example Direct|Mirror Direct\n"));
    }

    @Test
    public void applyWithNothingSelectedShowsTheToastAndWritesNothing() throws Exception {
        AppDriver.installStandIn(true);
        String before = read(HOSTS);
        AppDriver app = open("Example DNS");
        app.tap("Apply");
        // Gives the toast time to be posted before it is read.
        app.idle(200);
        assertEquals("No services selected", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("nothing written", before, read(HOSTS));
        app.tap(row(app, "Video Service")); // with a selection the apply goes through
        app.tap("Apply");
        app.await("DNS settings applied");
        assertTrue(read(HOSTS).contains("# BEGIN zapret2-dns\n"));
        // Only the empty press shows a toast; the later, successful apply reports on the screen,
        // so the count stays at one.
        assertEquals("the toast shows once a press", 1, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    @Test
    public void failedSaveRestoresTheHostsFile() throws Exception {
        AppDriver.installStandIn(true);
        String before = read(HOSTS);
        AppDriver app = open("Example DNS");
        app.tap(row(app, "Example Service"));
        // With the settings file gone, the save that follows the hosts write fails.
        Files.delete(SETTINGS); // the settings can't be saved any more
        app.tap("Apply");
        // Polls at most 150 times, idling the UI and also sleeping for real, until the failure
        // text shows or about 15 seconds pass.
        for (int i = 0; i < 150 && SemanticsTree.findByText(app.owner().root, "selected_direct failed") == null; i++) {
            app.idle(50);
            Thread.sleep(50);
        }
        row(app, "Example Service"); // the catalog stays
        // The message names the dns_preset_index save as well; all labels are printed if it is
        // missing.
        assertTrue(app.labels().toString(), SemanticsTree.findByText(app.owner().root, "saving dns_preset_index") != null);
        // After the failed save, the hosts file must match its content from before Apply.
        assertEquals("the hosts file is put back", before, read(HOSTS));
    }

    @Test
    public void resetRemovesTheBlockAndTheSettings() throws Exception {
        AppDriver.installStandIn(true);
        String before = read(HOSTS);
        // Seeds a block and matching settings, as an earlier Apply would leave them, so the screen
        // opens with one DNS service already selected.
        Files.write(HOSTS, (before + "# BEGIN zapret2-dns\n192.0.2.20 video.example.org\n# END zapret2-dns\n")
                .getBytes(StandardCharsets.UTF_8));
        Files.write(SETTINGS, (read(SETTINGS) + "dns_preset_index=0\nselected_dns=Video Service\nselected_direct=\n")
                .getBytes(StandardCharsets.UTF_8));
        AppDriver app = open("1 of 2 selected");
        app.tap("Reset DNS");
        // The second Reset is the confirmation's button.
        app.tap(app.find("Reset"));
        app.await("DNS settings reset");
        assertEquals(before, read(HOSTS));
        // The prefix selected_d covers both selected_dns and selected_direct.
        assertFalse(read(SETTINGS), read(SETTINGS).contains("dns_preset_index") || read(SETTINGS).contains("selected_d"));
        assertEquals(2, app.all("0 of 2 selected").size());
    }
    @Test
    public void anotherModuleReplacingHostsIsReportedAsConflict() throws Exception {
        AppDriver.installStandIn(true);
        // A hosts file under another module's system/etc is reported as a conflict naming that
        // module's directory.
        Path other = Paths.get("/data/adb/modules/other-hosts/system/etc/hosts");
        Files.createDirectories(other.getParent());
        Files.write(other, "127.0.0.1 localhost\n".getBytes(StandardCharsets.UTF_8));
        try {
            open("Conflicting hosts entries: other-hosts");
        } finally {
            // Deletes the file, then each directory from the innermost out, because Files.delete
            // refuses a directory that is not empty.
            Files.delete(other);
            Files.delete(Paths.get("/data/adb/modules/other-hosts/system/etc"));
            Files.delete(Paths.get("/data/adb/modules/other-hosts/system"));
            Files.delete(Paths.get("/data/adb/modules/other-hosts"));
        }
    }

    @Test
    public void applyIsRefusedWhileAModuleUpdateIsPending() throws Exception {
        AppDriver.installStandIn(true);
        String before = read(HOSTS);
        AppDriver app = open("Example DNS");
        app.tap(row(app, "Video Service"));
        // While this update marker exists in the module directory, Apply is refused with the busy
        // message and the hosts file stays unchanged.
        Path update = Paths.get("/data/adb/modules/zapret2/update");
        Files.createFile(update);
        try {
            app.tap("Apply");
            app.await("Cannot apply while another operation runs");
            assertEquals(before, read(HOSTS));
        } finally {
            Files.delete(update);
        }
    }
}
