package com.zapret2.app;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: builds MainActivity under Robolectric, runs the main looper in real
 * time (the app's root calls run off the main thread) until the window has stayed the same for two
 * seconds (at most 30 s), and saves a screenshot of it. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = null;
        long start = System.currentTimeMillis();
        long settled = start;
        // Stops once two seconds pass with no change in the drawn window, or after 30 s in all.
        while (System.currentTimeMillis() - settled < 2000 && System.currentTimeMillis() - start < 30000) {
            for (int i = 0; i < 5; i++) {
                // idleFor advances the looper's clock; the sleep gives real time to work on other
                // threads.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            // A new bitmap is drawn each round, so the previous one stays intact for the
            // comparison.
            Bitmap now = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(now));
            if (bitmap == null || !now.sameAs(bitmap)) {
                // The first frame and every changed frame restart the two-second wait.
                settled = System.currentTimeMillis();
            }
            bitmap = now;
        }
        // The path can be set with -Dscreenshot; a relative path resolves against the working
        // directory.
        File out = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        // The file is absolute, so getParentFile is not null even for a bare name.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot saved at " + out);
    }
}
