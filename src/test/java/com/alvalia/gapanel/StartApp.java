package com.alvalia.gapanel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts GA Panel as a user runs it, with Robolectric as its host, fed by a simulator stand-in
 * from stubs/; not part of the test suite (its name matches no test pattern). Run:
 * <pre>mvn -o -q test -Dtest=StartApp -Dsim=fsx|xplane [-Dseconds=5] [-Dpng=FILE] [-Dsimargs="--ias 120 --title Beech Baron 58"]</pre>
 * It does the host's and the user's part only: enters the simulator settings (127.0.0.1 and the
 * simulator's ports), starts the stand-in with the given values, starts MainActivity, accepts the
 * licence, hands the panel its surface, taps the first-run help away, keeps the main thread's
 * loop running for the given time and writes what the surface shows, GaugePanel rendered on a
 * 1920x1080 landscape screen, to the PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        // Only "fsx" and "xplane" are accepted; anything else fails here, before any setting is
        // written or any process is started.
        String sim = System.getProperty("sim", "fsx");
        if (!sim.equals("fsx") && !sim.equals("xplane"))
            throw new IllegalArgumentException("-Dsim must be fsx or xplane, not " + sim);
        boolean fsx = sim.equals("fsx");
        int seconds = Integer.parseInt(System.getProperty("seconds", "5"));
        // With no -Dpng the file name follows the simulator, for example
        // target/gapanel-xplane.png.
        File png = new File(System.getProperty("png", "target/gapanel-" + sim + ".png"));
        String simArgs = System.getProperty("simargs", "").trim();

        // The settings screen's entries: the simulator, at 127.0.0.1, on its usual ports.
        android.content.Context app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(app).edit();
        settings.putString(app.getString(R.string.SETTING_SIM), app.getString(fsx ? R.string.pref_id0 : R.string.pref_id1));
        settings.putBoolean(app.getString(R.string.SETTING_SIM_FSX_AUTOHOST), false);
        settings.putString(app.getString(R.string.SETTING_SIM_FSX_REMOTEHOST), "127.0.0.1");
        settings.putString(app.getString(R.string.SETTING_SIM_FSX_LOCALPORT), "21212");
        settings.putString(app.getString(R.string.SETTING_SIM_FSX_REMOTEPORT), "43000");
        settings.putString(app.getString(R.string.SETTING_SIM_X10_REMOTEHOST), "127.0.0.1");
        settings.putString(app.getString(R.string.SETTING_SIM_X10_LOCALPORT), "49003");
        settings.putString(app.getString(R.string.SETTING_SIM_X10_REMOTEPORT), "49000");
        // commit writes synchronously, so the values are stored before the activity is built
        // below.
        settings.commit();

        // The simulator: its stand-in, started and listening before the app.
        List<String> command = new ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                fsx ? "stubs/FsxServerStub.java" : "stubs/XPlaneStub.java",
                "--seconds", String.valueOf(seconds + 10)));
        command.addAll(fsx ? Arrays.asList("--port", "43000")
                : Arrays.asList("--port", "49000", "--app-host", "127.0.0.1", "--app-port", "49003"));
        // "--name value" pairs; a value may hold spaces (--title Beech Baron 58).
        for (String pair : simArgs.isEmpty() ? new String[0] : simArgs.split("\\s+(?=--)"))
            command.addAll(Arrays.asList(pair.split("\\s+", 2)));
        Process simulator = new ProcessBuilder(command).redirectErrorStream(true).start();
        final BufferedReader simOutput = new BufferedReader(new InputStreamReader(simulator.getInputStream()));
        String line = simOutput.readLine();
        System.out.println("[sim] " + line);
        if (line == null || !line.contains("stand-in"))
            throw new IllegalStateException("the simulator stand-in did not start: " + command);
        // Keeps draining the child's output for the rest of the run, so the child never stalls on
        // a full pipe. A read error, such as the stream closing when the child is destroyed, ends
        // the thread quietly.
        Thread echo = new Thread() {
            public void run() {
                try {
                    for (String l; (l = simOutput.readLine()) != null; )
                        System.out.println("[sim] " + l);
                } catch (Exception ignored) {
                }
            }
        };
        // As a daemon, this thread never keeps the JVM alive after the test returns.
        echo.setDaemon(true);
        echo.start();

        try {
            // setup takes the activity through create, start and resume, so its views exist once
            // this returns.
            ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = activity.get();

            // The user accepts the licence on the first start.
            AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
            // When there is no dialog, or it is hidden, there is nothing to accept and the run
            // goes on.
            if (licence != null && licence.isShowing())
                licence.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // The window's surface, which the platform hands to the panel once it exists.
            main.panelView.surfaceCreated(main.panelView.getHolder());

            // The user taps the first-run help away, in the middle of the screen.
            long now = SystemClock.uptimeMillis();
            // A down and an up at the same time and point form one tap. The point (960, 540) is
            // the middle of the 1920x1080 screen, and metaState 0 means no modifier keys.
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent tap = MotionEvent.obtain(now, now, action, 960, 540, 0);
                main.panelView.dispatchTouchEvent(tap);
                tap.recycle();
            }

            // The main thread's loop, for the given time.
            long end = System.currentTimeMillis() + seconds * 1000L;
            // Work posted to the main thread runs only when this loop idles it. The 20 ms sleep
            // gives the app's other threads real time between idles, so 5 s makes at most about
            // 250 passes.
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }

            // The user leaves the app: the panel stops drawing; its last frame goes to the PNG.
            activity.pause();
            Thread.sleep(200);
            // The panel draws straight into this bitmap, so the PNG holds whatever render produces
            // on a 1920x1080 canvas at this moment.
            Bitmap screen = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
            main.panelView.render(new Canvas(screen));
            // getAbsoluteFile gives a bare name such as x.png a parent directory; otherwise
            // getParentFile would return null.
            png.getAbsoluteFile().getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(png);
            try {
                // PNG is lossless, so the quality of 100 has no effect on the output.
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            System.out.println("GA Panel (" + main.panelView.getPanelModel() + " panel) after " + seconds
                    + " s with the " + sim + " stand-in: " + png.getAbsolutePath());
            // Reached only when everything above succeeded; after an exception, only the child
            // process is ended.
            activity.stop().destroy();
        } finally {
            simulator.destroy();
        }
    }
}
