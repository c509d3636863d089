/*
 * Base for the MainActivity tests: before each test it holds a loopback UDP socket as the
 * simulator's end. It picks a free port for the app by briefly binding and closing another socket,
 * and writes preferences so both simulator profiles point at the held socket. After each test it
 * winds down any running activity and closes the socket. Helpers start the activity (accepting the
 * licence when shown) and reach its Controller by reflection. Others render one GaugePanel frame
 * as text, tap the panel, and wait for packets or conditions, each wait bounded at 5 s.
 */
package com.alvalia.gapanel;

import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.alvalia.decoder.Controller;
import com.billing.util.BillingHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLooper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.function.BooleanSupplier;

/**
 * What the tests of MainActivity share: the settings a user would enter (the simulator at
 * 127.0.0.1, on a socket the test holds; the first-run help seen), the activity's lifecycle with
 * the licence accepted in its dialog, and a frame of GaugePanel on a 1920x1080 landscape screen.
 */
abstract class AppHarness {
    final Context app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /** The simulator's end of the link. */
    DatagramSocket sim;
    ActivityController<MainActivity> running;

    @Before
    public void userSettings() throws Exception {
        // Reset to null at both ends, so a test that sets a paid answer never leaves it for the
        // next.
        BillingHelper.answerPaid(null);
        sim = socket();
        // The probe's port is free when it closes, so the app can bind it after reading it from
        // the settings.
        DatagramSocket probe = socket();
        int appPort = probe.getLocalPort();
        probe.close();
        // The same port goes under both the FSX and X10 local port keys, so the app binds it
        // whichever simulator key is chosen; commit writes synchronously, so the activity sees
        // these values.
        edit().putString(key(R.string.SETTING_SIM), key(R.string.pref_id0))
                .putBoolean(key(R.string.SETTING_SIM_FSX_AUTOHOST), false)
                .putString(key(R.string.SETTING_SIM_FSX_LOCALPORT), "" + appPort)
                .putString(key(R.string.SETTING_SIM_X10_LOCALPORT), "" + appPort)
                .putBoolean(key(R.string.SETTING_SHOW_OVERLAY_HELP), false).commit();
        pointAt(sim);
    }

    @After
    public void end() {
        // running is null when no activity was launched, or when a test already destroyed it and
        // cleared the field.
        if (running != null)
            running.pause().stop().destroy();
        sim.close();
        BillingHelper.answerPaid(null);
    }

    static DatagramSocket socket() throws Exception {
        // Port 0 lets the system pick a free port, bound to loopback only.
        DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // Without a timeout, receive would block forever when the app sends nothing; with it,
        // receive throws SocketTimeoutException after 5 s.
        s.setSoTimeout(5000);
        return s;
    }

    String key(int id) {
        return app.getString(id);
    }

    SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    void pointAt(DatagramSocket simulator) {
        // Both the FSX and X10 remote host and port pairs are written, so the link points at the
        // given socket whichever simulator is selected.
        for (int[] keys : new int[][] {{R.string.SETTING_SIM_FSX_REMOTEHOST, R.string.SETTING_SIM_FSX_REMOTEPORT},
                {R.string.SETTING_SIM_X10_REMOTEHOST, R.string.SETTING_SIM_X10_REMOTEPORT}})
            edit().putString(key(keys[0]), "127.0.0.1").putString(key(keys[1]), "" + simulator.getLocalPort()).commit();
    }

    int appPort() {
        // Throws NumberFormatException if the setting was never written, since parseInt gets null.
        return Integer.parseInt(prefs.getString(key(R.string.SETTING_SIM_FSX_LOCALPORT), null));
    }

    /** Starts MainActivity as a user does: where the licence shows, the user accepts it. */
    MainActivity start() {
        MainActivity main = launch();
        // The latest dialog is null or hidden on a start after the licence was accepted; idling
        // the main looper runs the work the click posted.
        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        if (licence != null && licence.isShowing()) {
            licence.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        return main;
    }

    MainActivity launch() {
        // setup runs the activity through create, start, resume and visible.
        running = Robolectric.buildActivity(MainActivity.class).setup();
        return running.get();
    }

    static Controller controller(MainActivity main) throws Exception {
        // The private field named simConnection holds the activity's Controller.
        java.lang.reflect.Field f = MainActivity.class.getDeclaredField("simConnection");
        f.setAccessible(true);
        return (Controller) f.get(main);
    }

    /** One frame of the renderer on a 1920x1080 screen: what it drew, bitmaps and texts. */
    static String frame(GaugePanel panel) {
        panel.update();
        Canvas canvas = new Canvas();
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // The canvas has no bitmap, so the legacy shadow's size is set by hand to give render a
        // 1920x1080 screen.
        drawn.setWidth(1920);
        drawn.setHeight(1080);
        panel.render(canvas);
        // The shadow's description, then each drawn text on its own line, so tests can look for
        // any string with contains.
        StringBuilder all = new StringBuilder(drawn.getDescription());
        for (int i = 0; i < drawn.getTextHistoryCount(); i++)
            all.append('\n').append(drawn.getDrawnTextEvent(i).text);
        return all.toString();
    }

    /** A tap at screen pixels; true when the press was taken. */
    static boolean tap(GaugePanel panel, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Only the down's result is reported; the up follows 50 ms later to end the gesture.
        boolean taken = panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return taken;
    }

    /** Waits up to 5 s for the next packet of this type (its first byte). */
    static byte[] receive(DatagramSocket s, int type) throws Exception {
        DatagramPacket p = new DatagramPacket(new byte[4096], 4096);
        // Packets of other types are read and dropped; the loop stops at 5 s, or sooner when one
        // receive waits past the socket timeout.
        long end = System.currentTimeMillis() + 5000;
        try {
            while (System.currentTimeMillis() < end) {
                s.receive(p);
                if (p.getData()[0] == type)
                    return java.util.Arrays.copyOf(p.getData(), p.getLength());
            }
        } catch (SocketTimeoutException e) {
            // falls through to the failure
        }
        // fail throws, so the return below is never reached.
        fail("no packet of type " + type);
        return null;
    }

    /** Waits up to 5 s, running the main thread's loop, until the condition holds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("condition not reached in 5 s");
            ShadowLooper.idleMainLooper();
            // Between checks, idling runs the work posted to the main thread, and the 20 ms sleep
            // lets time pass for work on other threads.
            Thread.sleep(20);
        }
    }
}
