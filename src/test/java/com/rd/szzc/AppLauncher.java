package com.rd.szzc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app in Robolectric against the stand-in server, from the
 * launcher activity until the main screen shows (or the splash, while no main screen is reachable),
 * prints the texts on screen and saves a screenshot under target/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            runner.launch(() -> runner.current() != null
                    && runner.current().getClass().getName().equals("com.rd.factory.MainActivity"));
            long settle = Long.getLong("launcher.settleMs", 3000);
            runner.waitUntil(() -> false, settle);
            Activity shown = runner.current();
            System.out.println("== On screen: " + shown.getClass().getName());
            for (String text : AppRunner.visibleTexts(shown)) {
                System.out.println("  " + text);
            }
            View decor = shown.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target", "screen-" + shown.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Screenshot: " + png.getAbsolutePath());
        } finally {
            runner.stop();
        }
    }
}
