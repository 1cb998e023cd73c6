/*
 * Drives the launcher under Robolectric with native graphics to produce two screenshots rather
 * than to assert anything. Test apps are registered first so the home screen has entries, then
 * MainActivity is built and drawn. The local catalogue server is started and the themes activity
 * opened, and the test waits for its loading before drawing it. Both pictures go through save,
 * which renders the window's decor view into a bitmap and writes it out as a PNG.
 */
package com.calroro.w10launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.calroro.w10launcher.activity.MainActivity;
import com.calroro.w10launcher.util.Constants;

import example.catalog.CatalogServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): the host makes the app as its manifest says, with a few apps installed,
 * opens the home screen and saves it as target/home.png, then the themes list from the catalogue
 * stand-in as target/themes.png. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws IOException, InterruptedException {
        // These are registered before setupActivity so the package manager already lists them when
        // MainActivity is created and resumed.
        TestApps.install("com.example.mail", "Mail");
        TestApps.install("com.example.maps", "Maps");
        TestApps.install("com.example.camera", "Camera");
        save(Robolectric.setupActivity(MainActivity.class), "target/home.png");

        // A second call in the same JVM returns at once, so this is harmless if another test
        // already started the server.
        CatalogServer.start();
        Activity themes = CatalogActivityTest.open(Constants.THEME_ACTIVITY);
        // Forty rounds of 50 ms give roughly two seconds of real time for background work such as
        // the HTTP fetch, and idle() after each round runs whatever that work queued on the main
        // looper.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        save(themes, "target/themes.png");
    }

    private static void save(Activity activity, String file) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // This uses the laid-out size, and a view that was never measured would give zero, on
        // which createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist, so the test needs to run
        // from the project root after the build has made target/.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
