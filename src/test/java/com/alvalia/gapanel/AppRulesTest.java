/*
 * Checks rules MainActivity and GaugePanel apply to their own data: the background setting's
 * effect on a frame, the wait and help boxes turned off, and panel choice from the aircraft title.
 * It also covers the demo timer and its stored expiry, and the registration and menu entries that
 * follow BillingHelper's answer. Most tests start the activity through AppHarness, refresh or
 * render GaugePanel directly, and read results from appState, preferences or dialog shadows. Tests
 * that start more than once destroy the running activity before the next start.
 */
package com.alvalia.gapanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alvalia.decoder.Controller;
import com.alvalia.decoder.Simulator;
import com.billing.util.BillingHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rules the app's jobs rest on: settings, title table, demo limit, purchase and menu. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest extends AppHarness {

    private String frameWithBackground(int value) {
        // Each call starts and destroys its own activity and clears running, so AppHarness.end
        // does not destroy it again.
        edit().putString(key(R.string.SETTING_BACKGROUND), key(value)).commit();
        String shown = frame(start().panelView);
        running.pause().stop().destroy();
        running = null;
        return shown;
    }

    @Test
    public void theBackgroundSettingGivesImageAndColourColourOnlyOrBlack() {
        String image = frameWithBackground(R.string.pref_id0);
        String colour = frameWithBackground(R.string.pref_id1);
        String black = frameWithBackground(R.string.pref_id2);
        // The colours are turned into their signed decimal strings, the form in which they appear
        // in the frame's description.
        String panelColour = "" + 0xFF616161, backdrop = "cessnaback";
        assertTrue(image.contains(panelColour) && image.contains(backdrop));
        assertTrue(colour.contains(panelColour) && !colour.contains(backdrop));
        // A black background draws neither the panel colour nor the backdrop image.
        assertTrue(black.contains("" + 0xFF000000) && !black.contains(panelColour) && !black.contains(backdrop));
    }

    @Test
    public void theWaitDialogAndHelpSettingsTurnTheirBoxesOff() {
        edit().putBoolean(key(R.string.SETTING_SHOW_WAIT_DLG), false).commit();
        MainActivity main = start();
        Endpoint stale = new Endpoint();
        stale.setEnabled(true);
        // Refreshed with an enabled Endpoint that carries no data, so the frame is drawn without
        // live data.
        main.panelView.refresh(stale);
        String shown = frame(main.panelView);
        assertFalse(shown.contains(key(R.string.dialog_connecting_title)));
        assertFalse(shown.contains(key(R.string.overlay_close)));
        // No model is stored by the harness, so the panel starts as C172.
        assertEquals(AircraftModel.C172, main.panelView.getPanelModel());
    }

    @Test
    public void theAircraftTitlePicksThePanelWhileAutoPanelIsOn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Built by hand, outside MainActivity, with XPLANE10 and a panel that starts as C182.
        Controller link = new Controller(host, Simulator.XPLANE10, null, false);
        // Built with null; the table below expects the panel to follow the title, so autoPanel
        // starts on.
        DisplayState state = new DisplayState(null);
        GaugePanel panel = new GaugePanel(host, 20, link, AircraftModel.C182, state);
        // The first rows match the six panels' own titles; the later rows are titles outside them,
        // each expected to fall onto one of the six.
        Object[][] table = {
                {"Cessna Skyhawk 172SP", AircraftModel.C172}, {"Cessna Skylane 182RG", AircraftModel.C182},
                {"Beech Baron 58", AircraftModel.B58}, {"Beechcraft King Air 350", AircraftModel.B58},
                {"Bell 206B JetRanger", AircraftModel.B206}, {"Robinson R22 Beta", AircraftModel.R22},
                {"P-51D Mustang", AircraftModel.P51D}, {"Piper J-3 Cub", AircraftModel.C172},
                {"Mooney Bravo", AircraftModel.C182}, {"Douglas DC-3", AircraftModel.B58},
                {"Agusta A109", AircraftModel.B206}, {"Boeing 737-800", AircraftModel.B206}};
        for (Object[] row : table) {
            link.state.setName((String) row[0]);
            // A fresh Endpoint each time, so every row is judged only by the title set just
            // before.
            panel.refresh(new Endpoint());
            // The title is the assertion message, so a failure names the row.
            assertEquals((String) row[0], row[1], panel.getPanelModel());
        }
        state.autoPanel = false;
        link.state.setName("Cessna Skyhawk 172SP");
        panel.refresh(new Endpoint());
        // With autoPanel off, the B206 from the last table row stays although the title now
        // matches a C172 row.
        assertEquals(AircraftModel.B206, panel.getPanelModel());
    }

    @Test
    public void theDemoCountsOnlyLiveDataAndAQuickRestartAfterExpiryStaysExpired() {
        MainActivity main = start();
        Endpoint stale = new Endpoint();
        stale.setEnabled(true);
        // 20 x 60 x 11 = 13200 frames, eleven minutes at 20 frames a second; with the enabled,
        // dataless Endpoint they do not count toward expiry.
        for (int i = 0; i < 20 * 60 * 11; i++) {
            main.panelView.refresh(stale);
            main.panelView.update();
        }
        assertFalse(main.appState.demoTimeExpired);
        running.pause().stop().destroy();

        String expired = key(R.string.demoexpired);
        // Expiry stored with the last time 5 s ago: a quick restart still shows the expired
        // message.
        edit().putBoolean(key(R.string.SETTING_DEMOTIMEEXPIRED), true)
                .putLong(key(R.string.SETTING_LASTTIME), System.currentTimeMillis() - 5000).commit();
        assertTrue(frame(start().panelView).contains(expired));
        running.pause().stop().destroy();

        edit().putBoolean(key(R.string.SETTING_DEMOTIMEEXPIRED), true)
                .putLong(key(R.string.SETTING_LASTTIME), System.currentTimeMillis() - 30000).commit();
        assertFalse(frame(start().panelView).contains(expired));
    }

    @Test
    public void theInventoryAtStartDecidesTheRegistrationAndTheMenuEntries() {
        edit().putBoolean(key(R.string.SETTING_REGISTERED), true).commit();
        MainActivity main = start();
        // The stored registered flag is overridden at start by the billing answer; with no paid
        // answer it reads false and is written back false.
        assertFalse(main.appState.registered);
        assertFalse(prefs.getBoolean(key(R.string.SETTING_REGISTERED), true));
        main.showMainMenu();
        // Three entries unregistered; once registered the menu has two.
        assertEquals(3, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        running.pause().stop().destroy();

        // With this answer given, the start registers and stores the flag.
        BillingHelper.answerPaid("GAPANELREG");
        main = start();
        assertTrue(main.appState.registered);
        assertTrue(prefs.getBoolean(key(R.string.SETTING_REGISTERED), false));
        main.showMainMenu();
        assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
    }

    @Test
    public void theMenuPurchaseFailsUnpaidIsRefusedForAnotherPayloadAndRegistersWhenPaid() {
        MainActivity main = start();
        main.showMainMenu();
        // Item 2 is the purchase entry; the state becomes COMPRANDO at once and moves to RES_ERROR
        // only after the looper runs, since the answer is null.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(PurchaseState.COMPRANDO, main.appState.getPurchaseState());
        ShadowLooper.idleMainLooper();
        assertEquals(PurchaseState.RES_ERROR, main.appState.getPurchaseState());
        assertFalse(main.appState.registered);

        BillingHelper.answerPaid("ANOTHER");
        // update is called before idling so the new answer is taken up; a different payload ends
        // in RES_AUTH_FAIL with its message.
        main.update();
        ShadowLooper.idleMainLooper();
        assertEquals(PurchaseState.RES_AUTH_FAIL, main.appState.getPurchaseState());
        assertEquals(key(R.string.purchase_err_auth), main.appState.purchaseMessage);
        assertFalse(main.appState.registered);

        BillingHelper.answerPaid("GAPANELREG");
        main.update();
        ShadowLooper.idleMainLooper();
        assertTrue(main.appState.registered);
        assertTrue(prefs.getBoolean(key(R.string.SETTING_REGISTERED), false));
        assertEquals(key(R.string.purchaseOK), ShadowToast.getTextOfLatestToast());
        main.showMainMenu();
        // After a paid purchase the menu drops to two entries, as when registered at start.
        assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
    }
}
