/*
 * Checks that the Strategy screen's switch writes the active preset and that its first Edit dialog
 * opens and closes. preset() finds the active preset by reading its name from runtime.conf, so the
 * test compares whatever file that setting names. The switch has no label of its own, so the test
 * finds it by position: the first node to the right of "Enabled" that spans its vertical centre.
 * The preset is read before the tap and after "Strategy saved" appears.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

/** A switch and a dialog of the first commit's Strategy screen, on taps from MainActivity, against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SwitchAndDialogTest {
    private static String preset() throws Exception {
        Path dir = Paths.get(ModulePaths.DATA_DIR);
        String conf = new String(Files.readAllBytes(dir.resolve("runtime.conf")), StandardCharsets.UTF_8);
        // (?s) lets .* cross newlines, and the greedy leading .* picks the last "preset=" line.
        // For example, "x=1\npreset=default.txt\n" gives "default.txt". Text with no such line
        // comes back unchanged.
        String name = conf.replaceAll("(?s).*preset=([^\\n]*).*", "$1").trim();
        return new String(Files.readAllBytes(dir.resolve("presets").resolve(name)), StandardCharsets.UTF_8);
    }

    @Test
    public void switchTogglesAndDialogOpensAndCloses() throws Exception {
        AppDriver.installStandIn(false);
        // Snapshot taken before the app starts, so any change can only come from the tap.
        String before = preset();
        AppDriver app = new AppDriver();
        app.tap("Strategy");
        SemanticsTree.Entry enabled = app.await("Enabled");

        SemanticsTree.Entry toggle = null; // the switch: the node right of the first card's "Enabled"
        // Only the first match in collect order is kept. The contains test uses the entry's own
        // centre x, so in effect it checks only whether the box spans Enabled's centre y.
        for (SemanticsTree.Entry entry : SemanticsTree.collect(app.owner().root)) {
            if (toggle == null && entry.boundsInRoot.left >= enabled.boundsInRoot.right
                    && entry.boundsInRoot.contains(entry.boundsInRoot.centerX(), enabled.boundsInRoot.centerY())) {
                toggle = entry;
            }
        }
        assertTrue("a switch beside \"Enabled\": " + app.labels(), toggle != null);
        app.tap(toggle);
        app.await("Strategy saved");
        app.screenshot("switch-toggled.png");
        String after = preset();
        assertNotEquals("the switch wrote the preset", before, after);
        // "--skip" must be absent before and present after, so a preset that already held it fails
        // the test.
        assertTrue("the strategy is now skipped", after.contains("--skip") && !before.contains("--skip"));

        // A visible Cancel is the sign that the dialog is open; after tapping it, no Cancel may
        // remain.
        app.tap(app.all("Edit").get(0));
        app.await("Cancel");
        app.screenshot("dialog-open.png");
        app.tap("Cancel");
        assertTrue("the dialog is gone", app.all("Cancel").isEmpty());
    }
}
