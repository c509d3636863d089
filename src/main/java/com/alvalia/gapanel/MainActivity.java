/*
 * Runs the panel activity. It reads stored preferences into the shared DisplayState and its own
 * fields, configures the simulator Controller with per-simulator ports and hosts, and shows a
 * GaugePanel built from them. onCreate depends on that order, because loadSettings fills appState
 * and simType before the Controller and the panel use them. The activity also drives in-app
 * registration billing through update() and the billing listeners, builds the option and model
 * dialogs, and reloads settings when the settings screen returns. The connection is tied to
 * onStart/onStop, and panel updates and saving to onResume/onPause.
 */
package com.alvalia.gapanel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import com.billing.util.BillingHelper;
import com.billing.util.InventoryCallback;
import com.billing.util.Purchase;
import com.billing.util.PurchaseCallback;
import com.alvalia.common2.EulaDialog;
import com.alvalia.common2.Numbers;
import com.alvalia.common2.PreferenceStore;
import com.alvalia.decoder.Controller;
import com.alvalia.decoder.Simulator;

public class MainActivity extends Activity implements Updatable {

	/** The aircraft model to simulate */
	private AircraftModel aircraftModel;

	private Simulator simType;

	/** The simulator connection data */
	private Controller simConnection;

	private PreferenceStore settings;

	/** Display of the panel */
	GaugePanel panelView;

	/** Menu (modal display) */
	AlertDialog.Builder mainMenu;

	/** Menu (modal display) with the list of aircraft models */
	AlertDialog.Builder modelMenu;
	
	CharSequence[] modelNames;

	/** Application state */
	DisplayState appState;
	
	/**
	 * Service helper for in-app billing
	 */
	BillingHelper purchaseHelper;

	// Google Play license public key
	private String licenseKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	private EulaDialog startupCheck;

	/**
	 * Both listeners receive this activity during field initialisation, before onCreate runs.
	 */
	InventoryCallback purchaseResponseListener = new QueryInventoryListener(this); 
	
	PurchaseCallback purchaseErrorListener = new PurchaseFinishedListener(this);

	/**
	 * The bounds 1 and 65535 keep stored ports inside the usable port range and exclude port 0.
	 */
	private int clampPort(int port) {
		return Numbers.clampInt(1, 65535, port);
	}
	
	final String getResString(int id) {
		return getResources().getString(id);
	}
	
	private void configureSimulators() {
		// For each simulator the order is local port, remote host, remote port. Port text that
		// parseIntOr cannot read falls back to a literal before clamping: 21212 and 43000 for
		// FSX/P3D, 49003 and 49000 for X-Plane. The host string is passed as stored.
		simConnection.setSimulatorFields(Simulator.FSXP3D, clampPort(Numbers.parseIntOr(
				settings.getStringWithDefaultRes(R.string.SETTING_SIM_FSX_LOCALPORT, R.string.pref_sim_param_fsx_localport_def), 21212)), settings
				.getStringWithDefaultRes(R.string.SETTING_SIM_FSX_REMOTEHOST, R.string.pref_sim_param_fsx_host_def), clampPort(Numbers
				.parseIntOr(settings.getStringWithDefaultRes(R.string.SETTING_SIM_FSX_REMOTEPORT,
						R.string.pref_sim_param_fsx_remoteport_def), 43000)));
		simConnection.setSimulatorFields(Simulator.XPLANE10, clampPort(Numbers.parseIntOr(
				settings.getStringWithDefaultRes(R.string.SETTING_SIM_X10_LOCALPORT, R.string.pref_sim_param_x10_localport_def), 49003)), settings
				.getStringWithDefaultRes(R.string.SETTING_SIM_X10_REMOTEHOST, R.string.pref_sim_param_x10_host_def), clampPort(Numbers
				.parseIntOr(settings.getStringWithDefaultRes(R.string.SETTING_SIM_X10_REMOTEPORT,
						R.string.pref_sim_param_x10_remoteport_def), 49000)));
		// Broadcast follows fsxAutoHost, so loadSettings must run first for a changed preference
		// to take effect.
		simConnection.setBroadcast(appState.fsxAutoHost);
	}

	private void loadSettings() {
		if (settings != null) {
			try {
				// An unknown stored model code makes modelFromCode throw IllegalArgumentException,
				// which falls back to the default model.
				aircraftModel = GaugePanel.modelFromCode(settings.getIntPref(R.string.SETTING_ACFTMODEL, GaugePanel.DEFAULT_MODEL_CODE));
			} catch (IllegalArgumentException e) {
				aircraftModel = defaultModel();
			}
			String background = settings.getStringPref(R.string.SETTING_BACKGROUND, getResString(R.string.pref_background_default));
			// pref_id0 selects the first background and pref_id2 hides the background. Any other
			// value shows a background that is not the first.
			appState.firstBackground = background.equals(getResString(R.string.pref_id0));
			appState.showBackground = !background.equals(getResString(R.string.pref_id2));
			// These booleans default to the current appState values when nothing is stored, while
			// demoTimeExpired defaults to false.
			appState.showWaitDialog = settings.getBoolPref(R.string.SETTING_SHOW_WAIT_DLG, appState.showWaitDialog);
			appState.showOverlayHelp = settings.getBoolPref(R.string.SETTING_SHOW_OVERLAY_HELP, appState.showOverlayHelp);
			appState.fsxAutoHost = settings.getBoolPref(R.string.SETTING_SIM_FSX_AUTOHOST, appState.fsxAutoHost);
			appState.registered = settings.getBoolPref(R.string.SETTING_REGISTERED, appState.registered);
			appState.autoPanel = settings.getBoolPref(R.string.SETTING_AUTOPANEL, appState.autoPanel);
			appState.lastTime = settings.getLongPref(R.string.SETTING_LASTTIME, 0L);
			appState.demoTimeExpired = settings.getBoolPref(R.string.SETTING_DEMOTIMEEXPIRED, false);
			if (appState.showOverlayHelp)
				aircraftModel = AircraftModel.C172;
			String simName = settings.getStringWithDefaultRes(R.string.SETTING_SIM, R.string.pref_sim_default);
			// pref_id0 selects FSX/P3D and pref_id1 selects X-Plane. Anything else falls back to
			// FSX/P3D.
			if (simName.equals(getResString(R.string.pref_id0)))
				simType = Simulator.FSXP3D;
			else if (simName.equals(getResString(R.string.pref_id1)))
				simType = Simulator.XPLANE10;
			else
				simType = defaultSimType();
			appState.hasPermanentMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
		}
		else {
			aircraftModel = defaultModel();
			simType = defaultSimType();
		}
	}

	private AircraftModel defaultModel() {
		return GaugePanel.modelFromCode(GaugePanel.DEFAULT_MODEL_CODE);
	}

	private Simulator defaultSimType() {
		return Simulator.FSXP3D;
	}

	/**
	 * Stores only the model, the overlay-help flag, registration, the demo flag and the current
	 * time as the last time. Writes are grouped between beginEdit and commitEdit. The model is
	 * read from panelView, so the panel's current model is saved rather than the aircraftModel
	 * field.
	 */
	final void saveSettings() {
		if (settings != null) {
			settings.beginEdit();
			settings.putIntPref(R.string.SETTING_ACFTMODEL, panelView.getPanelModel().getCode());
			settings.putBoolPref(R.string.SETTING_SHOW_OVERLAY_HELP, appState.showOverlayHelp);
			settings.putBoolPref(R.string.SETTING_REGISTERED, appState.registered);
			settings.putLongPref(R.string.SETTING_LASTTIME, System.currentTimeMillis());
			settings.putBoolPref(R.string.SETTING_DEMOTIMEEXPIRED, appState.demoTimeExpired);
			settings.commitEdit();
		}
	}

	final void openSettings() {
		Intent settingsActivity = new Intent(getApplicationContext(), com.alvalia.gapanel.SettingsActivity.class);
		// onActivityResult matches request code 12345 to reload settings when this screen returns.
		startActivityForResult(settingsActivity, 12345);
	}

	final Context getContext() {
		return this;
	}

	final void buildMainMenu() {
		String modelMnuText = getString(R.string.menu_acftmodel);
		String settingsMnuText = getString(R.string.menu_settings);
		String purchaseMnuText = getString(R.string.purchase);
		// Unregistered users get a third Purchase entry. The positions are 0 model, 1 settings and
		// 2 purchase.
		CharSequence[] options = new CharSequence[appState.registered ? 2 : 3];
		options[0] = modelMnuText;
		options[1] = settingsMnuText;
		if (options.length > 2)
			options[2] = purchaseMnuText;
		mainMenu = new AlertDialog.Builder(this);
		mainMenu.setTitle(R.string.menu);
		mainMenu.setItems(options, new MenuClickListener(this));
	}

	private void buildModelMenu() {
		modelNames = new CharSequence[AircraftModel.values().length];
		int index = 0;
		for (AircraftModel nextModel : AircraftModel.values()) {
			modelNames[index++] = nextModel.getDisplayName();
		}
		modelMenu = new AlertDialog.Builder(this);
		modelMenu.setTitle(getString(R.string.menu_acftmodel));
		modelMenu.setItems(modelNames, new AircraftPickListener(this));
	}

	final void showModelDialog() {
		if (modelMenu != null)
			modelMenu.show();
	}

	@Override
	/** Starts the registration purchase flow */
	public void update() {
		// COMPRANDO is set before the flow starts, so DemoExpiredView shows the in-progress label
		// and ignores taps while the purchase runs.
		appState.setPurchaseState(PurchaseState.COMPRANDO);
		// The payload GAPANELREG is the value isRegistrationPurchase checks to recognise this
		// purchase.
		purchaseHelper.launchPurchaseFlow(this, "registered", 21212, purchaseErrorListener, "GAPANELREG");
	}
	
	boolean isRegistrationPurchase(Purchase purchase) {
		return purchase.getPayload().equals("GAPANELREG");
	}

	public void showMainMenu() {
		if (mainMenu != null)
			mainMenu.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The billing helper sees every result first. Only results it does not handle, or every
		// result when the helper is null, reach the activity's own handling.
		if (purchaseHelper == null || !purchaseHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);

			if (requestCode == 12345) {
				// La llamada viene de las preferencias
				loadSettings();
				configureSimulators();
				// onStart has already rebuilt the link with the old fields, so it is rebuilt again
				// even when only the host or a port changed.
				simConnection.switchSimulator(simType, true);
			}
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		purchaseHelper = new BillingHelper(this, licenseKey);
		purchaseHelper.setDebugLogging(false);
		settings = new PreferenceStore(this);
		appState = new DisplayState(this);
		
		// Runs after settings and appState exist because it writes into appState. The Controller
		// below is created with the simType it picks.
		loadSettings();

		simConnection = new Controller(this, simType, null, appState.fsxAutoHost);
		configureSimulators();
		
		purchaseHelper.startSetup(new SetupFinishedListener(this));

		panelView = new GaugePanel(this, 20, simConnection, aircraftModel, appState);
		setContentView(panelView);

		buildMainMenu();
		buildModelMenu();

		startupCheck = new EulaDialog(this);
		// The EULA dialog appears on every creation until it has been accepted.
		if (!startupCheck.isAccepted())
			startupCheck.showDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// The menu key always opens the main menu and consumes the event. Other keys get the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			showMainMenu();
			handled = true;
		} else
			handled = super.onKeyDown(keyCode, event);
		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (panelView != null)
			panelView.pause();
		// Settings are saved on every pause after the panel is paused, so the stored last time is
		// the moment the activity left the foreground.
		saveSettings();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (panelView != null) {
			panelView.invalidate();
			panelView.start();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reconnects only when not already connected. Since onStop always disconnects, returning
		// from the background normally rebuilds the link.
		if (!simConnection.isConnected())
			simConnection.rebuild();
	}

	@Override
	protected void onStop() {
		super.onStop();
		simConnection.disconnect();
	}
}
