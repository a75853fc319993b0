/*
 * Drives the presets screen through its UI and checks three things on disk: the preset files, the
 * preset chosen in runtime.conf, and the preset the running service reports in active.preset. Each
 * test starts from fresh module files via AppDriver.installStandIn(true), and tests that need a
 * running service start it with the module's own service script before the screen opens. Comparing
 * currentPreset with runningPreset separates a saved choice from the one the service actually
 * runs. Helpers find a button on a given preset's row by its vertical position, and the editor
 * field by a line it holds. A lock a test creates is removed in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The presets screen from MainActivity against the device stand-in: list, apply, editor, import. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PresetsScreenTest {
    /**
     * One file per preset, named as the list shows it, such as default.txt or alt.txt.
     */
    private static final Path PRESETS = Paths.get(ModulePaths.DATA_DIR, "presets");

    private static String read(Path path) throws Exception {
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    private static String currentPreset() throws Exception {
        // The (?s) flag lets .* span newlines, and the greedy leading .* makes the value come from
        // the last preset= line; "a=1\npreset=alt.txt\nb=2" gives alt.txt. With no preset= line
        // the whole file is returned, trimmed.
        return read(Paths.get(ModulePaths.DATA_DIR, "runtime.conf")).replaceAll("(?s).*preset=([^\\n]*).*", "$1").trim();
    }

    private static String runningPreset() throws Exception {
        // The preset the service last started with, which can differ from the saved choice in
        // runtime.conf.
        return read(Paths.get(ModulePaths.STATE_DIR, "active.preset")).trim();
    }

    /** Starts the stand-in service as the device would have it running. */
    private static void startService() throws Exception {
        // Runs the service script with start through sh and waits for it; a non-zero exit fails
        // the test before any UI opens.
        Process start = new ProcessBuilder("sh", ModulePaths.DATA_DIR + "/scripts/zapret2-service.sh", "start").start();
        assertEquals("the stand-in service starts", 0, start.waitFor());
    }

    /** MainActivity, then the drawer's Presets. */
    private static AppDriver openPresets() throws Exception {
        AppDriver app = new AppDriver();
        app.tap(SemanticsTree.findByText(app.owner().root, "Open navigation"));
        app.tap("Presets");
        return app;
    }

    /** The button labelled action on the row of the preset shown as row. */
    private static SemanticsTree.Entry onRow(AppDriver app, String row, String action) throws Exception {
        // Every row has buttons with the same labels, so the one wanted is the button whose
        // vertical centre lies strictly between the top and bottom of the row's name.
        SemanticsTree.Entry name = app.await(row);
        for (SemanticsTree.Entry entry : app.all(action)) {
            if (entry.boundsInRoot.centerY() > name.boundsInRoot.top && entry.boundsInRoot.centerY() < name.boundsInRoot.bottom) {
                return entry;
            }
        }
        // Lists every label on screen so a wrong row or action is easy to see.
        throw new AssertionError("no " + action + " on the row " + row + ": " + app.labels());
    }

    /** The editor's text field, found by a line it holds, once the editor shows. */
    private static SemanticsTree.Entry editorField(AppDriver app, String line) throws Exception {
        // The Save and apply button marks the editor as open; the field is then found by one of
        // the preset's lines.
        app.await("Save and apply");
        SemanticsTree.Entry field = SemanticsTree.findByText(app.owner().root, line);
        assertTrue("the editor holds " + line + ": " + app.labels(), field != null);
        return field;
    }

    @Test
    public void listsThePresetsAndSaysWhenThereAreNone() throws Exception {
        AppDriver.installStandIn(true);
        AppDriver app = openPresets();
        app.await("default.txt (active)");
        app.find("alt.txt");
        app.screenshot("presets.png");

        // Empties the presets directory, then leaves and reopens the screen so it reads the
        // directory again.
        for (File preset : PRESETS.toFile().listFiles()) {
            assertTrue(preset.delete());
        }
        app.back();
        app.tap(SemanticsTree.findByText(app.owner().root, "Open navigation"));
        app.tap("Presets");
        app.await("No presets");
        app.find("Import a preset file to get started.");
    }

    @Test
    public void applyMakesThePresetCurrentAndRestartsTheService() throws Exception {
        AppDriver.installStandIn(true);
        startService();
        AppDriver app = openPresets();
        app.tap(onRow(app, "alt.txt", "Apply"));
        // Apply must change both the saved choice and the preset the restarted service runs.
        app.await("alt.txt is applied.");
        app.await("alt.txt (active)");
        assertEquals("alt.txt", currentPreset());
        assertEquals("the service runs the applied preset", "alt.txt", runningPreset());
    }

    @Test
    public void applyWhileAnotherOperationRunsIsReportedBusy() throws Exception {
        AppDriver.installStandIn(true);
        // A lock directory whose pid file names this live process counts as held, so Apply reports
        // the busy message and the chosen preset stays default.txt.
        Path lock = Paths.get(ModulePaths.STATE_DIR, "lifecycle.lock"); // held by a live process (this one)
        Files.createDirectories(lock);
        Files.write(lock.resolve("pid"), Long.toString(ProcessHandle.current().pid()).getBytes(StandardCharsets.UTF_8));
        try {
            AppDriver app = openPresets();
            app.tap(onRow(app, "alt.txt", "Apply"));
            app.await("Another service operation is running; try again.");
            assertEquals("default.txt", currentPreset());
        } finally {
            // The pid file goes first, because Files.delete refuses a directory that is not empty.
            Files.delete(lock.resolve("pid"));
            Files.delete(lock);
        }
    }

    @Test
    public void applyOfAPresetTheServiceRefusesRollsBack() throws Exception {
        AppDriver.installStandIn(true);
        // The service refuses the line not-an-option, so after the apply fails the saved choice
        // and the running preset must both be default.txt again.
        Files.write(PRESETS.resolve("broken.txt"), "--filter-tcp=443\nnot-an-option\n".getBytes(StandardCharsets.UTF_8));
        startService();
        AppDriver app = openPresets();
        app.tap(onRow(app, "broken.txt", "Apply"));
        app.await("broken.txt could not be applied; the previous preset was restored.");
        assertEquals("default.txt", currentPreset());
        assertEquals("default.txt", runningPreset());
    }

    @Test
    public void editorSavesAndSavesAndApplies() throws Exception {
        AppDriver.installStandIn(true);
        startService();
        AppDriver app = openPresets();
        app.tap(onRow(app, "alt.txt", "Edit"));
        app.tap(editorField(app, "--lua-desync=multisplit:pos=2"));
        // The saved file ends up equal to exactly the typed text, so typing replaces the preset's
        // old lines.
        app.type("--filter-tcp=443\n--lua-desync=fake\n");
        app.tap("Save");
        app.await("alt.txt is saved; the service uses it on its next start.");
        assertEquals("--filter-tcp=443\n--lua-desync=fake\n", read(PRESETS.resolve("alt.txt")));
        // A plain Save writes the file but keeps default.txt as the chosen preset.
        assertEquals("a plain save selects nothing", "default.txt", currentPreset());

        app.tap(onRow(app, "alt.txt", "Edit"));
        app.tap(editorField(app, "--lua-desync=fake"));
        app.type("--filter-tcp=443\n--lua-desync=multisplit:pos=1\n");
        // Save and apply both writes the file and makes alt.txt the chosen and running preset.
        app.tap("Save and apply");
        app.await("alt.txt is saved and applied.");
        assertEquals("--filter-tcp=443\n--lua-desync=multisplit:pos=1\n", read(PRESETS.resolve("alt.txt")));
        assertEquals("alt.txt", currentPreset());
        assertEquals("alt.txt", runningPreset());
    }

    @Test
    public void saveOverAPresetChangedMeanwhileIsRefused() throws Exception {
        AppDriver.installStandIn(true);
        AppDriver app = openPresets();
        app.tap(onRow(app, "alt.txt", "Edit"));
        SemanticsTree.Entry field = editorField(app, "--lua-desync=multisplit:pos=2");
        // Changing the file after the editor has loaded it must make the later Save refuse and
        // leave this outside change in place.
        Files.write(PRESETS.resolve("alt.txt"), "--filter-tcp=8443\n".getBytes(StandardCharsets.UTF_8));
        app.tap(field);
        app.type("--filter-tcp=443\n");
        app.tap("Save");
        app.await("alt.txt changed on the device meanwhile; reopen it.");
        assertEquals("the other change stays", "--filter-tcp=8443\n", read(PRESETS.resolve("alt.txt")));
    }

    @Test
    public void importPreviewsThePickedFileThenAddsIt() throws Exception {
        AppDriver.installStandIn(true);
        AppDriver app = openPresets();
        // Import only works once the list has loaded, so the test waits for a row first.
        app.await("alt.txt"); // loaded: the actions are enabled
        app.tap("Import");
        ShadowActivity activity = shadowOf(app.activity);
        // Import starts a document picker for a result; the test answers that request itself
        // through receiveResult.
        ShadowActivity.IntentForResult request = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());

        String text = "--filter-tcp=443\n--lua-desync=fake\n--new\n--filter-udp=443\n--lua-desync=fake:repeats=2\n";
        Uri uri = Uri.parse("content://picked.documents/document/mine.txt");
        // Registers the picked document's bytes, so reading this uri through the content resolver
        // returns text.
        shadowOf(app.activity.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        activity.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The text holds two profiles split by --new; the preview counts them and shows each
        // profile's options on one line, joined by spaces.
        app.await("mine.txt would run 2 profile(s):");
        app.find("--filter-udp=443 --lua-desync=fake:repeats=2");
        app.screenshot("presets-import.png");

        app.tap("Add preset");
        app.await("mine.txt is saved; the service uses it on its next start.");
        // The preset is listed and saved as mine.txt with the picked text unchanged, byte for
        // byte.
        app.await("mine.txt");
        assertEquals(text, read(PRESETS.resolve("mine.txt")));
    }
}
