package com.app.dialer.iosphonedialer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.app.dialer.iosphonedialer.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: launches the manifest's launcher activity with the app's own Application, follows each
 * activity it starts, prints each screen's class and saves a PNG of it under target/screens/.
 * Run: mvn -B test -Dtest=RunApp [-DintroDone=true] [-Dclick=iv_start]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        ICallApplication app = (ICallApplication) RuntimeEnvironment.getApplication();
        // The catalogues' downloads go to the local file server.
        download.DownloadServer.start();
        if (Boolean.getBoolean("introDone")) {
            new SharedPref(app).putBoolean("is_intro_done", true);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int step = 1; intent != null && step <= 8; step++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Lets the splash timers and posted work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            String name = activity.getClass().getSimpleName();
            System.out.println("screen " + step + ": " + activity.getClass().getName());
            save(activity.getWindow().getDecorView(), new File(dir, step + "-" + name + ".png"));
            intent = shadowOf(activity).getNextStartedActivity();
            // -Dclick=iv_start: on a screen that opens nothing by itself, clicks that view (Start).
            View click = activity.findViewById(activity.getResources().getIdentifier(System.getProperty("click", ""), "id", app.getPackageName()));
            if (intent == null && click != null) {
                click.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
