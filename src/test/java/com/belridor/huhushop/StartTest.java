/*
 * Runs the app from launch to its first list. The main looper is idled through three seconds of
 * clock, then the test checks that SplashActivity started MainActivity and is finishing. Main is
 * then built from that same intent, and the test waits until Home's texts include a merchant name
 * served by the stub server. It prints the visible texts and writes a PNG of the window into
 * target; NATIVE graphics mode is what makes drawing produce real pixels.
 */
package com.belridor.huhushop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Splash waits 3 s and opens Main, whose Home tab lists the stand-in's merchants near the
 * device. The README's start command runs this test; it prints what Home shows and saves a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestCase {

    @Test
    public void splashOpensMainWithNearbyMerchants() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the paused clock ahead 3 s and runs the delayed start; with a shorter wait
        // getNextStartedActivity returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the started intent keeps any extras Splash put on it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        final MainActivity main = controller.get();
        waitUntil("Home lists the nearby merchants", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The name has to equal one whole visible text, so it appears only once Home has
                // bound the server's reply.
                return texts(main).contains("湖滨鲜果铺");
            }
        });
        System.out.println("Home shows: " + texts(main));
        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; with the w360dp qualifier at xhdpi that
        // is 720 pixels wide.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // FileOutputStream does not create the target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-home.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
