package com.torleza.picsoleggy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torleza.picsoleggy.View.ui.SplashScreen.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as its host (README: mvn test -Dtest=AppStart): starts the
 * backend replacement, launches the launcher activity, grants the permissions it asks for as the
 * device's user would, follows each activity it starts and saves a screenshot of each screen under
 * target/screens. Not part of the normal test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Granting before launch means the splash screen's permission request is already
        // satisfied.
        shadowOf(app()).grantPermissions(SplashTest.PERMISSIONS);
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int screen = 1; current != null; screen++) {
            Activity shown = current;
            // Each screen gets 15 s to start the next one; if none starts, this is the last
            // screen.
            long end = System.currentTimeMillis() + 15000;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < end) {
                // The condition is always true, so each pass runs one 200 ms looper step and lets
                // network threads progress.
                waitUntil(() -> true);
                next = shadowOf(shown).getNextStartedActivity();
            }
            // Taken after the wait, so content loaded asynchronously has had time to appear.
            screenshot(current, screen);
            if (next == null) break;
            // Builds the started class by name and passes the intent, so its extras reach the new
            // activity.
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void screenshot(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Fixed 480 x 800 layout so every screenshot has the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored; if the directory is missing, opening the file throws.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName());
    }
}
