/*
 * Tests the hostlists screen against list files written directly into LISTS. It checks list
 * totals, paging with Show more, and the error screens with Retry. It checks import through the
 * ACTION_OPEN_DOCUMENT picker, with one message per failure kind. It checks the editor, whose
 * draft is kept per list and whose save is refused when the file changed on the device after
 * editing began. Helpers drive the UI: swipeUp scrolls, pick answers the picker, and type fills
 * the editor field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The hostlists list, import through the document picker, and the content editor, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HostlistsTest {
    /**
     * The folder the app lists; tests create, overwrite and delete files here to set up each case.
     */
    private static final File LISTS = new File("/data/adb/modules/zapret2/zapret2/lists");

    @Before
    public void standIn() throws Exception {
        AppDriver.installStandIn(true);
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(LISTS, name).toPath()), StandardCharsets.UTF_8);
    }

    private static AppDriver openHostlists() throws Exception {
        AppDriver app = new AppDriver();
        app.tap("Hostlists");
        return app;
    }

    @Test
    public void listShowsTotalsAPageAtATimeAndRetriesAfterErrors() throws Exception {
        // Each file holds one comment and one host. With the two lists already present (3 entries,
        // as the import test shows), the totals become 22+2 = 24 lists and 22+3 = 25 entries, so
        // comment lines are not counted.
        for (int i = 0; i < 22; i++) {
            write(new File(LISTS, String.format("extra-%02d.txt", i)), "# comment\nhost" + i + ".example\n");
        }
        AppDriver app = openHostlists();
        app.await("24 lists, 25 entries");
        app.screenshot("hostlists.png");
        app.find("ads.txt: 1 entries");
        // extra-19 is not on the first page; it appears only after scrolling and Show more, after
        // which no Show more is left.
        assertTrue(app.all("extra-19.txt: 1 entries").isEmpty());
        swipeUp(app);
        app.tap("Show more");
        app.await("extra-19.txt: 1 entries");
        assertTrue(app.all("Show more").isEmpty());

        // root unavailable, then the lists folder gone, then no lists at all: each retried
        String su = System.getProperty("zapret2.su");
        // Points the su path at a missing file so root access fails; the old value is put back
        // once the error has shown.
        System.setProperty("zapret2.su", "/nonexistent/su");
        app.back();
        app.tap("Hostlists");
        app.await("Root access unavailable");
        System.setProperty("zapret2.su", su);
        // The files go first because File.delete does not remove a non-empty folder; with the
        // folder gone the load fails, and an empty recreated folder gives the empty state.
        for (File f : LISTS.listFiles()) {
            f.delete();
        }
        LISTS.delete();
        app.tap("Retry");
        app.await("Could not load hostlists");
        LISTS.mkdirs();
        app.tap("Retry");
        app.await("No hostlists");
        app.screenshot("hostlists-empty.png");
    }

    /** Three finger swipes up the middle of the screen (the list scrolls down). */
    private static void swipeUp(AppDriver app) {
        // Each swipe starts at 80% of the height and moves up in ten steps of 6%, 16 ms apart, to
        // 20% (0.8 − 10·0.06). The 600 ms idle lets the scroll settle.
        float x = app.owner().getWidth() / 2f;
        float height = app.owner().getHeight();
        for (int i = 0; i < 3; i++) {
            long now = SystemClock.uptimeMillis();
            app.owner().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, height * 0.8f, 0));
            for (int step = 1; step <= 10; step++) {
                float y = height * 0.8f - step * height * 0.06f;
                app.owner().dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            app.owner().dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, height * 0.2f, 0));
            app.idle(600);
        }
    }

    /** Picks file in the document picker the Import button opened. */
    private static void pick(AppDriver app, File file) {
        app.tap("Import");
        ShadowActivity shadow = shadowOf(app.activity);
        // The activity-for-result that the Import tap started; its action and MIME filter are
        // checked before it is answered.
        ShadowActivity.IntentForResult picked = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picked.intent.getAction());
        assertEquals(Arrays.asList("text/plain", "text/*", "application/octet-stream"),
                Arrays.asList(picked.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));
        // Delivers the file's Uri as the picker's OK result, and the idle lets the import run.
        shadow.receiveResult(picked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.idle(300);
    }

    @Test
    public void importWritesTheListAndReportsEachFailure() throws Exception {
        // A temporary folder outside LISTS, so picked files are not listed until imported.
        File dir = Files.createTempDirectory("picked").toFile();
        AppDriver app = openHostlists();
        app.await("2 lists, 3 entries");
        File good = new File(dir, "new-list.txt");
        // The CRLF line ending is stored as LF, as the read-back check shows.
        write(good, "a.example\r\nb.example\n");
        pick(app, good);
        app.await("Hostlist imported.");
        // One more list with two hosts: 3 lists and 3+2 = 5 entries.
        app.await("3 lists, 5 entries");
        assertEquals("a.example\nb.example\n", read("new-list.txt"));

        write(new File(dir, "bad name.txt"), "a.example\n");
        pick(app, new File(dir, "bad name.txt"));
        app.await("Import failed: the file name must be a plain .txt name.");
        // One byte over the limit is enough to be refused.
        byte[] large = new byte[DocumentPicker.MAX_BYTES + 1];
        Arrays.fill(large, (byte) 'a');
        Files.write(new File(dir, "large.txt").toPath(), large);
        pick(app, new File(dir, "large.txt"));
        app.await("Import failed: the file is larger than 1 MiB.");
        // 0xE9 starts a three-byte UTF-8 sequence that '\n' cannot continue, so the bytes are not
        // valid UTF-8.
        Files.write(new File(dir, "latin.txt").toPath(), new byte[]{'a', (byte) 0xE9, '\n'});
        pick(app, new File(dir, "latin.txt"));
        app.await("Import failed: the file is not UTF-8 text.");
        write(new File(dir, "words.txt"), "not a host name\n");
        pick(app, new File(dir, "words.txt"));
        app.await("Import failed: each line must be one host name or a comment.");
        // missing.txt is never created, so opening it fails.
        pick(app, new File(dir, "missing.txt"));
        app.await("Import failed: the file could not be read.");
        // A folder at the lock path blocks the import until it is deleted.
        File lock = new File("/data/adb/zapret2-state/lifecycle.lock");
        lock.mkdirs();
        pick(app, good);
        app.await("Import is blocked while another operation runs (or the target is a link).");
        lock.delete();
        // A folder where the list file would go makes the write fail.
        File target = new File(LISTS, "new-list.txt");
        target.delete();
        target.mkdir();
        pick(app, good);
        app.await("Import failed: the list could not be written.");
    }

    @Test
    public void editorSavesWithTheOwnerCheckAndDiscards() throws Exception {
        AppDriver app = openHostlists();
        app.await("example-services.txt: 2 entries");
        app.tap("example-services.txt: 2 entries");
        app.await("example.net");
        app.find("2 entries");
        app.tap("Edit");
        app.await("Save");
        type(app, "example.com\nexample.org\n");
        // the draft is kept for this list only: another list opens unedited, this one with the draft
        app.back();
        app.tap("ads.txt: 1 entries");
        app.await("ads.example.org");
        assertTrue(app.all("Save").isEmpty());
        app.back();
        app.tap("example-services.txt: 2 entries");
        app.await("Save");
        app.tap("Save");
        app.await("Hostlist saved.");
        assertEquals("example.com\nexample.org\n", read("example-services.txt"));
        app.await("example.org");

        // the file changes on the device while the editor is open: not saved
        app.tap("Edit");
        app.await("Save");
        type(app, "other.example\n");
        // The file is written behind the editor's back, so the owner check refuses the save and
        // the device's content stays.
        write(new File(LISTS, "example-services.txt"), "changed.example\n");
        app.tap("Save");
        app.await("The hostlist changed on the device meanwhile; reopen it to edit.");
        assertEquals("changed.example\n", read("example-services.txt"));
        // Discard leaves edit mode: Save disappears and Edit is back.
        app.tap("Discard");
        assertTrue(app.all("Save").isEmpty());
        assertFalse(app.all("Edit").isEmpty());
    }

    /** Focuses the editor's field (between the title and the buttons) and replaces its text as the keyboard does. */
    private static void type(AppDriver app, String text) {
        // The text field lies between the title's bottom and the Discard button's top; tapping
        // their midpoint focuses it before app.type replaces its text.
        SemanticsTree.Entry title = app.find("example-services.txt");
        SemanticsTree.Entry discard = app.find("Discard");
        app.tapAt(title.boundsInRoot.centerX(), (title.boundsInRoot.bottom + discard.boundsInRoot.top) / 2);
        app.type(text);
    }
}
