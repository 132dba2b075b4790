/*
 * The README's start command: starts the app under Robolectric as Android would. It starts the server
 * stand-ins, creates the application from the manifest, launches the launcher activity, follows the
 * activities each one starts until one waits for the user, prints that activity's name and saves a
 * picture of its screen to target/screens/start.png. Run it with
 *   mvn -B test -Dtest=StartApp
 * (its name doesn't end in Test, so the plain test run leaves it out).
 */
package com.torvodor.app.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.torvodor.app.core.modules.MainThread;
import com.torvodor.app.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /** How long the app may stay quiet before its screen counts as waiting for the user. */
    static final long QUIET_MILLIS = 5000;

    @Test
    public void start() throws Exception {
        try (StandInServers servers = new StandInServers(0)) {
            // A phone with free storage, which the app checks before it looks for the older app's data.
            ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1_000_000, 1_000_000, 1_000_000);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity activity = follow(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
            System.out.println("Waiting for the user: " + activity.getClass().getName());
            File picture = new File("target/screens/start.png");
            save(activity, picture);
            System.out.println("Screen saved to " + picture);
        }
    }

    /** Starts each activity the current one starts, until none is started for QUIET_MILLIS. */
    public static Activity follow(Activity activity) throws Exception {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = application.getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                Thread.sleep(50);
                continue;
            }
            activity = start(next);
            quietSince = System.currentTimeMillis();
        }
        return activity;
    }

    /** Waits until the screen starts an activity, and starts that one. */
    public static Activity next(Activity screen) throws Exception {
        MainThread.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return start(shadowOf(screen).getNextStartedActivity());
    }

    /** Creates, starts and resumes the activity the intent names, as Android does. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Draws the activity's window, and the dialog it shows if any, onto a bitmap and writes it as a PNG. */
    public static void save(Activity activity, File file) throws Exception {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
