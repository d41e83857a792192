/*
 * The @BeforeClass must set the system properties before Robolectric creates the Application,
 * because App reads them there. The test's steps depend on one another in order. The privacy tap
 * lets the splash go on, and the test polls for the activity the splash starts. Robolectric does
 * not run that activity itself, so the test builds it from the intent and lets it settle before
 * reading its views. printTexts walks the view tree depth first and prints only visible, non-empty
 * texts.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordatix.ktx.SpKTX;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.server.BackendServer;

/**
 * The start: the host's part only. Starts the backend replacement on 127.0.0.1, runs the app from
 * its launcher (App -> SplashAct), agrees to the privacy dialog, waits for the main screen, prints
 * the saved location and its texts and writes target/start/main.png.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    /** Runs before Robolectric creates the Application, so App reads the backend's URL. */
    @BeforeClass
    public static void startBackend() throws IOException {
        BackendServer server = new BackendServer();
        // Port 0 lets the system choose a free port, and baseUrl reports the port actually in use.
        server.start(0);
        System.setProperty("cad.baseUrl", server.baseUrl());
        // Requests to these two hosts are answered by the local server instead of going out to the
        // network.
        System.setProperty("cad.localHosts", "api.weixin.qq.com,www.mxnzp.com");
        System.out.println("backend " + server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device's id, as a phone has one (Robolectric's has none until set)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        // This is the launcher activity declared in the app's manifest, the same one a phone would
        // open.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // The privacy dialog is the latest dialog shown. If no dialog had shown, this line would
        // throw a NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(com.rainy.base.R.id.tv_privacy_agree).performClick();

        Intent next = null;
        // Polls up to 1000 times with 10 ms sleeps, at least 10 s, idling the main looper each
        // round so the splash can finish its work.
        for (int i = 0; i < 1000 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        if (next == null) throw new AssertionError("the splash did not go on to the main screen");
        // setup() creates, starts and resumes the main activity from the intent the splash sent.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the looper for about 1 s so that replies and posted work reach the screen before it
        // is read.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        System.out.println("location " + SpKTX.spGetString("com.tordatix.common.config.user.province", "")
                + " " + SpKTX.spGetString("com.tordatix.common.config.user.city", ""));
        View decor = main.getWindow().getDecorView();
        System.out.println("screen " + main.getClass().getName() + ":");
        printTexts(decor);
        File png = new File("target/start/main.png");
        png.getParentFile().mkdirs();
        // createBitmap throws if the decor view's width or height is 0, so this relies on the
        // layout that setup performed.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is hidden, so a whole hidden branch is
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
