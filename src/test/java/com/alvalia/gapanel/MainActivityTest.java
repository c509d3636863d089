/*
 * Drives MainActivity end to end under Robolectric: its window and stored panel, the licence
 * dialog, and the UDP link to the test's socket. It also covers the connecting box and first-run
 * help, the top-left test-values corner, the menu and settings screen, demo expiry with purchase,
 * and switch commands sent through the renderer. Data and control enter as a packet on the socket
 * or a tap on GaugePanel at screen pixels. They pass through the Controller the activity holds and
 * come out as model state, rendered frame text or a packet back on the socket. Lifecycle steps are
 * called one by one through running, and several assertions depend on their order.
 */
package com.alvalia.gapanel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.alvalia.flight.calc.AircraftState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/** Each job of the app, through MainActivity as it joins its parts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppHarness {
    /** Panel units to screen pixels for the C172 panel (1714x964) on 1920x1080. */
    private static final float C172_SCALE = 1920f / 1714;

    @Test
    public void startsFullScreenWithTheStoredPanelAndSavesItOnPause() {
        MainActivity main = start();
        // The panel is the activity's whole content view.
        assertSame(main.panelView, shadowOf(main).getContentView());
        assertEquals(AircraftModel.C172, main.panelView.getPanelModel());
        int flags = main.getWindow().getAttributes().flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Pause alone writes the model and the last time; the time must be within 5 s of now.
        running.pause();
        assertEquals(AircraftModel.C172.getCode(), prefs.getInt(key(R.string.SETTING_ACFTMODEL), -1));
        assertTrue(System.currentTimeMillis() - prefs.getLong(key(R.string.SETTING_LASTTIME), 0) < 5000);
        running.stop().destroy();

        edit().putInt(key(R.string.SETTING_ACFTMODEL), AircraftModel.P51D.getCode()).commit();
        // The stored model is what the next start shows.
        assertEquals(AircraftModel.P51D, start().panelView.getPanelModel());
    }

    @Test
    public void theLicenceShowsOnFirstStartAcceptIsRememberedAndCancelCloses() {
        // launch rather than start, so the licence is left showing for the test to act on.
        launch();
        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(licence.isShowing());
        assertEquals("GA Panel v1.0", shadowOf(licence).getTitle().toString());
        licence.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Accepting stores the licence flag, so the next launch shows no dialog.
        assertTrue(prefs.getBoolean(key(R.string.SETTING_EULA), false));
        running.pause().stop().destroy();
        // Reset so the dialog from the first launch is not returned as the latest one.
        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        running.pause().stop().destroy();

        edit().remove(key(R.string.SETTING_EULA)).commit();
        MainActivity main = launch();
        // With the flag removed the licence shows again; its negative button finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void liveDataFromTheChosenSimulatorPicksThePanelAndTheLinkFollowsStartAndStop() throws Exception {
        MainActivity main = start();
        // A first byte of 1 is expected after every start and 6 after a stop; waiting here also
        // makes sure the link is up before data is sent.
        receive(sim, 1);
        // DATA (18): base offset 0x3D00, the aircraft title the companion server reads from FSUIPC.
        byte[] data = new byte[3 + 256];
        data[0] = 18;
        data[1] = 0x00;
        // Written low byte first: 0x00 then 0x3D gives 0x3D00.
        data[2] = 0x3D;
        byte[] title = "Beechcraft Baron 58".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(title, 0, data, 3, title.length);
        // Sent to the app's local port read from the settings.
        sim.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), appPort()));
        // Polled because the packet is taken up away from the test's own call.
        until(() -> main.panelView.getPanelModel() == AircraftModel.B58);
        assertEquals("Beechcraft Baron 58", controller(main).state.getName());

        running.stop();
        receive(sim, 6);
        // restart runs restart, start and resume, so a new first-byte-1 packet follows.
        running.restart();
        receive(sim, 1);
    }

    @Test
    public void withoutDataTheMarkerAndTheConnectingBoxShowAndATapHidesTheBox() throws Exception {
        MainActivity main = start();
        String connecting = key(R.string.dialog_connecting_title);
        // Polled because the connecting box appears only after a wait with no data.
        until(() -> frame(main.panelView).contains(connecting));
        assertTrue(frame(main.panelView).contains(key(R.string.no_wifi_ip)));

        // The screen centre; the tap is taken and hides the box.
        assertTrue(tap(main.panelView, 960, 540));
        assertFalse(main.appState.showWaitDialog);
        assertFalse(frame(main.panelView).contains(connecting));
    }

    @Test
    public void theFirstRunHelpShowsOnTheC172UntilATouchAndIsRemembered() {
        edit().remove(key(R.string.SETTING_SHOW_OVERLAY_HELP))
                .putInt(key(R.string.SETTING_ACFTMODEL), AircraftModel.B58.getCode()).commit();
        MainActivity main = start();
        String help = key(R.string.overlay_close);
        assertEquals(AircraftModel.C172, main.panelView.getPanelModel());
        assertTrue(frame(main.panelView).contains(help));

        // The tap is not taken, yet it hides the help; pause then stores the help as seen.
        assertFalse(tap(main.panelView, 960, 540));
        assertFalse(frame(main.panelView).contains(help));
        running.pause();
        assertFalse(prefs.getBoolean(key(R.string.SETTING_SHOW_OVERLAY_HELP), true));
    }

    @Test
    public void aTapInTheTopLeftCornerFillsTheModelWithTestValues() throws Exception {
        MainActivity main = start();
        // One frame is drawn before the tap, so the panel has its layout when the tap arrives.
        frame(main.panelView);
        AircraftState state = controller(main).state;
        assertEquals(0f, state.altimeter.getValue(), 0f);
        // The top-left corner at (30, 30) fills the state with test values, so the altimeter
        // leaves 0.
        tap(main.panelView, 30, 30);
        assertNotEquals(0f, state.altimeter.getValue(), 0f);
    }

    @Test
    public void theMenuKeyAndTheMenuIconOpenTheMenuWhoseSettingsEntryOpensSettings() {
        MainActivity main = start();
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(key(R.string.menu), shadowOf(menu).getTitle().toString());
        // Three entries in this order: model, settings, purchase.
        assertArrayEquals(new CharSequence[] {key(R.string.menu_acftmodel), key(R.string.menu_settings),
                key(R.string.purchase)}, shadowOf(menu).getItems());
        menu.dismiss();
        ShadowAlertDialog.reset();

        frame(main.panelView);
        // The menu icon at panel point (115, 240) is screen point (128.8, 268.8).
        tap(main.panelView, 115 * C172_SCALE, 240 * C172_SCALE);
        menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(menu.isShowing());
        shadowOf(menu).clickOnItem(1);
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Settings is started for a result under this request code.
        assertEquals(12345, settings.requestCode);
    }

    @Test
    public void theModelListSwitchesThePanelByHandAndPauseSavesIt() {
        MainActivity main = start();
        main.showMainMenu();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        CharSequence[] models = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        // Six models; the click picks R22 by its enum ordinal, so the list must follow the enum's
        // order.
        assertEquals(6, models.length);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(AircraftModel.R22.ordinal());
        assertEquals(AircraftModel.R22, main.panelView.getPanelModel());
        // Choosing by hand turns automatic panel choice off.
        assertFalse(main.appState.autoPanel);
        running.pause();
        assertEquals(AircraftModel.R22.getCode(), prefs.getInt(key(R.string.SETTING_ACFTMODEL), -1));
    }

    @Test
    public void settingsShowTheirScreenAndOnReturnTheLinkUsesTheNewPortAndTheBackgroundApplies() throws Exception {
        Activity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings screen hosts SettingsFragment in the platform's content container.
        SettingsFragment fragment = (SettingsFragment) screen.getFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(fragment.findPreference(key(R.string.SETTING_SIM_FSX_REMOTEPORT)));

        MainActivity main = start();
        // The link is first up on the original socket.
        receive(sim, 1);
        main.openSettings();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // pause and stop as when the settings screen covers the activity.
        running.pause().stop();
        DatagramSocket moved = socket();
        try {
            pointAt(moved);
            // pref_id2 is the black background, which clears showBackground on return.
            edit().putString(key(R.string.SETTING_BACKGROUND), key(R.string.pref_id2)).commit();
            // The platform's order on return: onRestart and onStart, then onActivityResult.
            running.restart();
            shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
            running.resume();
            // A start packet on the new socket shows the link restarted with the new port.
            receive(moved, 1);
            assertFalse(main.appState.showBackground);
        } finally {
            moved.close();
        }
    }

    @Test
    public void afterElevenMinutesOfDataTheDemoBoxOffersThePurchaseAndTheExpiryIsSaved() {
        MainActivity main = start();
        Endpoint live = new Endpoint();
        int frames = 0;
        // A fresh Endpoint counts as live data; the cap of 20000 frames stops the loop if expiry
        // never comes.
        while (!main.appState.demoTimeExpired && frames < 20000) {
            main.panelView.refresh(live);
            main.panelView.update();
            frames++;
        }
        // Expiry must fall within 100 frames after 13200, eleven minutes at 20 frames a second.
        assertTrue(frames >= 20 * 60 * 11 && frames < 20 * 60 * 11 + 100);
        String shown = frame(main.panelView);
        assertTrue(shown.contains(key(R.string.demoexpired)));
        assertTrue(shown.contains(key(R.string.purchase)));

        // The button is drawn 240 units below the box's centre, at the box's scale 0.8 * 1080 / 540.
        assertTrue(tap(main.panelView, 960, 540 + 240 * 1.6f));
        assertEquals(PurchaseState.COMPRANDO, main.appState.getPurchaseState());
        assertTrue(frame(main.panelView).contains(key(R.string.purchaseEnCurso)));
        ShadowLooper.idleMainLooper();
        assertEquals(PurchaseState.RES_ERROR, main.appState.getPurchaseState());
        // Once the looper runs, the null answer ends the purchase in RES_ERROR and the in-progress
        // text goes.
        assertFalse(frame(main.panelView).contains(key(R.string.purchaseEnCurso)));

        running.pause();
        // Pause stores the expiry, so a later start can still find it.
        assertTrue(prefs.getBoolean(key(R.string.SETTING_DEMOTIMEEXPIRED), false));
    }

    @Test
    public void switchesSendThroughTheRendererWhichPausesAndResumesWithTheActivity() throws Exception {
        MainActivity main = start();
        receive(sim, 1);
        frame(main.panelView);
        // The platform hands the panel its surface: the renderer runs.
        main.panelView.surfaceCreated(main.panelView.getHolder());
        // The C172's avionics master at (755, 866): its upper half switches it on.
        tap(main.panelView, 755 * C172_SCALE, 856 * C172_SCALE);
        byte[] write = receive(sim, 2);
        // Bytes 3 and 4 form the code low byte first; byte 5 is 1 for on here and 0 for off later.
        assertEquals(12547, (write[3] & 0xff) | (write[4] & 0xff) << 8);
        assertEquals(1, write[5]);

        running.pause();
        // The 200 ms gives the renderer time to pause before the lower-half tap, which switches
        // off.
        Thread.sleep(200);
        tap(main.panelView, 755 * C172_SCALE, 876 * C172_SCALE);
        // A 500 ms timeout ends the loop: the check passes only if no packet of type 2 arrives in
        // that time.
        sim.setSoTimeout(500);
        DatagramPacket p = new DatagramPacket(new byte[512], 512);
        try {
            while (true) {
                sim.receive(p);
                assertNotEquals("no command while paused", 2, p.getData()[0]);
            }
        } catch (java.net.SocketTimeoutException expected) {
            // Restored to 5 s for the receive after resume.
            sim.setSoTimeout(5000);
        }
        running.resume();
        write = receive(sim, 2);
        // The switch-off tapped while paused is sent only after resume.
        assertEquals(0, write[5]);
    }
}
