package com.alvalia.gapanel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.alvalia.common2.UnitConverter;
import com.alvalia.decoder.Controller;
import com.alvalia.flight.calc.AircraftState;
import com.alvalia.dial.view.widget.CombinedWidget;
import com.alvalia.gapanel.screens.CessnaHelpOverlay;
import com.alvalia.gapanel.screens.CompactPanelA;
import com.alvalia.gapanel.screens.CompactPanelB;
import com.alvalia.gapanel.screens.LargeInstrumentPanel;
import com.alvalia.gapanel.screens.PanelLayer;
import com.alvalia.gapanel.screens.Refreshable;
import com.alvalia.gapanel.screens.SmallPanel;
import com.alvalia.gapanel.screens.TallInstrumentPanel;
import com.alvalia.gapanel.screens.WideInstrumentPanel;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Elemento principal de la vista, controla el dibujado del panel.
 */
public class GaugePanel extends PanelSurfaceView implements Refreshable {
    /**
     * Modelo de Avioneta por defecto (código).
     */
    public static final int DEFAULT_MODEL_CODE = AircraftModel.C172.getCode();

    /**
     * Replaced as a whole by refresh(). It is volatile so the render thread's update() and
     * render() read the latest reference.
     */
    private volatile Endpoint currentData;

    // Pantallas
    private PanelLayer activePanel = null;
    private final ConnectingView connectingView;
    private final CombinedWidget markerOverlay;
    private final DemoExpiredView hudGauge;
    private final CessnaHelpOverlay helpOverlay;

    // Escalas
    private float scaleX = 1f;
    private float scaleY = 1f;
    private final float baseScale = 1;
    /**
     * True while setModel() replaces activePanel. update() and render() skip the panel until it is
     * false again.
     */
    private volatile boolean switching = false;
    /**
     * Read and written only through the synchronized hasNewData() and setHasNewData(), so all
     * access holds this view's monitor.
     */
    private boolean hasNewData = false;

    // Estado
    private boolean showHud;
    private float hudScale;
    private boolean showOverlay;
    private float overlayScale;
    /**
     * Frames left before demoTimeExpired becomes true. It only decreases while currentData is not
     * enabled, and it stops at 0.
     */
    private int countdown;
    private AircraftModel currentModel;
    private float aspectRatio;
    /**
     * Share of the canvas side that the connecting overlay fills, in landscape by height and
     * otherwise by width.
     */
    private final float overlayRatio = 0.7f;
    /**
     * Share of the canvas side that hudGauge fills. For example, a 1080 px tall canvas with
     * hudGauge height 540 gives hudScale 0.8 * 1080 / 540 = 1.6.
     */
    private final float hudRatio = 0.8f;
    private final DisplayState flightState;
    private String lastTitle = "";

    // Motor
    private final Controller controller;
    private final Paint paint;

    /**
     * Constructor
     * @param context Contexto de la aplicación
     * @param fps    Número máximo de fotogramas por segundo
     * @param controller Controlador de datos
     * @param model Modelo de Avioneta inicial.
     */
    public GaugePanel(Context context, int fps, Controller controller,
                      AircraftModel model, DisplayState state) {
        super(context, fps);

        flightState = state;
        currentData = new Endpoint();

        this.controller = controller;

        // Engancha este panel con el motor
        controller.setPanel(this);

        // Preparamos el lápiz de dibujo antes de los paneles
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        connectingView = new ConnectingView(context, fps, controller.getSimulator(), state);
        hudGauge = new DemoExpiredView(context, fps, state);
        markerOverlay = new CombinedWidget(context, 0, 0, 255);
        helpOverlay = new CessnaHelpOverlay(context);

        // Tiempo transcurrido desde el último guardado.
        long elapsedTime = System.currentTimeMillis() - state.lastTime;

        // 660 = 11 min * 60
        if (elapsedTime > 1000 && elapsedTime < 20000 && state.demoTimeExpired) {
            // A view rebuilt between 1 and 20 seconds after the last save, with the demo already
            // expired, skips the countdown.
            countdown = 0;
        } else {
            // Eleven minutes counted in update() calls. At 30 fps this is 30 * 60 * 11 = 19800.
            countdown = this.getFps() * 60 * 11;
        }

        // Escogemos el método de orientación y sincronizamos
        setModel(model);
    }

    /**
     * Obtiene el modelo correspondiente con el código indicado.
     *
     * @param code Código.
     * @return El modelo de avioneta o el valor por defecto.
     */
    public static AircraftModel modelFromCode(int code) {
        for (AircraftModel model : AircraftModel.values()) {
            if (model.getCode() == code) {
                return model;
            }
        }
        // Unknown codes fall back to C172, the same model that DEFAULT_MODEL_CODE refers to.
        return AircraftModel.C172;
    }

    /**
     * Obtiene el modelo correspondiente con el nombre indicado.
     *
     * @param name Nombre del modelo de avioneta.
     * @return Modelo o el valor por defecto.
     */
    public static AircraftModel modelFromName(String name) {
        for (AircraftModel model : AircraftModel.values()) {
            if (model.getDisplayName().equals(name)) {
                return model;
            }
        }
        // Names must match getDisplayName() exactly, including case. A null or unknown name falls
        // back to C172.
        return AircraftModel.C172;
    }

    /**
     * Comprueba si tiene el texto indicado de manera insensible a mayúsculas
     * y minúsculas.
     *
     * @param title Atributo a analizar (Título de la avioneta).
     * @param text Texto requerido.
     * @return Si tiene o no el texto.
     */
    private static boolean containsIgnoreCase(String title, String text) {
        // Both arguments are lowercased, so neither may be null.
        return title.toLowerCase().contains(text.toLowerCase());
    }

    /**
     * Fills controller.state with random values, marks currentData as not enabled and pushes it
     * through refresh(). Triggered by tapping the top-left corner.
     */
    private void randomizeState() {
        final AircraftState state = controller.state;
        final Calendar time = new GregorianCalendar();

        // Simulación
        state.setSourceEnabled(true);
        state.electrical.setAvionicsOn(true);
        state.clocks.primaryClock.setTime(time.get(Calendar.HOUR_OF_DAY),
                time.get(Calendar.MINUTE), time.get(Calendar.SECOND));
        state.motion.setValue((float) (Math.random() * 200));
        // Pitch is in -45..45 and roll in -180..180.
        state.attitude.setPitch(((float) Math.random() * 90) - 45);
        state.attitude.setBank(((float) Math.random() * 360) - 180);
        state.heading.setValue((float) Math.random() * 360);
        state.heading.setDistance(state.heading.getValue());
        state.autopilot.setHeadingValue((float) Math.random() * 360);
        // Vertical speed is in -2000..2000. Pressure below is 1013 ± 15, that is 998..1028.
        state.verticalSpeed.setValue((float) (Math.random() * 4000) - 2000);
        state.altimeter.setValue((float) Math.random() * 20000);
        state.autopilot.setAltitudeValue(state.altimeter.getValue());
        state.altimeter.setPressure(1013 + (float) Math.random() * 30 - 15);

        state.altimeter.setAltitudeOffset((float) Math.random() * 2500);

        state.electrical.reference.setMid(24);
        state.electrical.setBusVoltage(state.electrical.reference.getMid());
        state.turnRate.setValue((float) Math.random() * 18 - 9);

        // A zero slip would stay zero after the sign flip, so it is first forced to 1.
        if (state.slip.getValue() == 0) {
            state.slip.setValue(1);
        }

        // The sign is reversed on every call, so the slip alternates direction between taps.
        state.slip.setValue(-state.slip.getValue());

        // Tanks
        state.fuelTanks.leftMain.setCapacity(26);
        state.fuelTanks.leftMain.setLevel((float) Math.random());
        state.fuelTanks.rightMain.setCapacity(26);
        state.fuelTanks.rightMain.setLevel((float) Math.random());

        state.suction.setValue(2 + (float) Math.random() * 5);
        state.electrical.ammeter.setSpan((float) Math.random() * 120 - 60);

        // Unidad A
        state.propeller1.rpm.setValue(((float) Math.random() * 3500));
        state.engine1.oil.third.setValue(60 + (float) Math.random() * 200);
        state.engine1.setFuelPressure((float) Math.random() * 140);
        state.propeller1.rpm.setValue((float) Math.random() * 400 + 250);
        state.engine1.manifold.setValue((float) Math.random() * 250);
        state.engine1.alternator.setLevel(UnitConverter.fromAlternateUnits((float) Math.random() * 20));
        state.engine1.alternator.setVoltage((float) Math.random() * 25);
        state.engine1.setFuelRate((float) Math.random() * 35);
        state.engine1.setN1((float) (Math.random() * 110));
        state.engine1.setOffset(state.engine1.getN1() + (float) Math.random() * 20 - 10);
        state.engine1.setN2(state.engine1.getN1());
        // (int)(random * 4.9) gives a level from 0 to 4.
        state.engine1.setStage((int) (Math.random() * 4.9));
        state.engine1.coolant.setValue((float) Math.random() * 150 - 50);
        state.engine1.carbAir.setValue((float) Math.random() * 150 - 50);

        // Unidad B
        state.propeller2.rpm.setValue(((float) Math.random() * 3500));
        state.engine2.oil.third.setValue(60 + (float) Math.random() * 200);
        state.engine2.setFuelPressure((float) Math.random() * 140);
        state.propeller2.rpm.setValue((float) Math.random() * 400 + 250);
        state.engine2.manifold.setValue((float) Math.random() * 250);
        state.engine2.alternator.setLevel(UnitConverter.fromAlternateUnits((float) Math.random() * 20)); //voltaje
        state.engine2.alternator.setVoltage((float) Math.random() * 25); //voltbus
        state.engine2.setFuelRate((float) Math.random() * 35);
        state.engine2.setN1((float) (Math.random() * 110));
        state.engine2.setOffset(state.engine2.getN1() + (float) Math.random() * 20 - 10);
        state.engine2.setN2(state.engine2.getN1());
        state.engine2.setStage((int) (Math.random() * 4.9));
        state.engine2.coolant.setValue((float) Math.random() * 150 - 50);
        state.engine2.carbAir.setValue((float) Math.random() * 150 - 50);

        state.nav1.setElevation((float) Math.random() * 360);
        state.nav1.setFrequency((float) Math.random() * 20 - 10);
        // (byte)(random * 2.5) gives a mode from 0 to 2.
        state.nav1.setMode((byte) (Math.random() * 2.5));
        state.nav1.setArmed(Math.random() > 0.5);
        state.nav1.setBearing((float) Math.random() * 2 - 1);
        state.nav1.dme.setMax((float) Math.random() * 1000);
        state.nav1.dme.setMin((float) Math.random() * 250);
        state.nav1.dme.setNominal((float) Math.random() * 100);
        // random * 3 > 1 enables the DME about two times in three.
        state.nav1.dme.setEnabled((Math.random() * 3) > 1);

        state.nav2.setElevation((float) Math.random() * 360);
        state.nav2.setFrequency((float) Math.random() * 20 - 10);
        state.nav2.setMode((byte) (Math.random() * 2.5));
        state.nav2.dme.setMax((float) Math.random() * 1000);
        state.nav2.dme.setMin((float) Math.random() * 250);
        state.nav2.dme.setNominal((float) Math.random() * 100);
        state.nav2.dme.setEnabled((Math.random() * 3) > 1);

        state.adf1.setLevel((float) Math.random() * 360);
        state.adf1.setMode((int) (Math.random() * 360));

        state.vector.setReversed(Math.random() > 0.5);
        state.vector.setLocked(Math.random() > 0.5);
        state.vector.setActive(Math.random() > 0.5);

        // Tanks are set a second time. The right capacity ends at 10, not the 26 set earlier.
        state.fuelTanks.leftMain.setCapacity(26);
        state.fuelTanks.leftMain.setLevel((float) Math.random());
        state.fuelTanks.rightMain.setCapacity(10);
        state.fuelTanks.rightMain.setLevel((float) Math.random());

        // (int)(random * 4) gives 0..3. The value 3 falls to the default branch with random flaps.
        switch ((int) (Math.random() * 4)) {
            case 0:
                // Vale 0 en la palanca y los dos flaps
                state.flaps.setHandle(0);
                state.flaps.setLeft(0);
                state.flaps.setRight(0);
                break;
            case 1:
                // Vale 0,5 en la palanca y los dos flaps
                state.flaps.setHandle(0.5f);
                state.flaps.setLeft(0.5f);
                state.flaps.setRight(0.5f);
                break;
            case 2:
                // Vale 1 en la palanca y los dos flaps
                state.flaps.setHandle(1f);
                state.flaps.setLeft(1f);
                state.flaps.setRight(1f);
                break;
            default:
                // Vale un valor aleatorio en la palanca y los dos flaps
                state.flaps.setHandle((float) Math.random());
                state.flaps.setLeft((float) Math.random());
                state.flaps.setRight((float) Math.random());
                break;
        }

        // Not enabled, so update() keeps running the countdown and the connecting overlay stays
        // hidden.
        currentData.setEnabled(false);
        refresh(currentData);
    }

    private synchronized boolean hasNewData() {
        return hasNewData;
    }

    /**
     * Picks a panel from the aircraft name, and only when the name differs from the last one seen.
     * The first matching maker substring wins, and then a model number refines the choice.
     */
    private void selectModelFromTitle() {

        // Cambia de avioneta con el título
        if (!controller.state.getName().equals(lastTitle)) {
            // Stored before matching, so a name that matches nothing is not rescanned on every
            // refresh.
            lastTitle = controller.state.getName();

            AircraftModel selected = null;

            // Intenta identificar la avioneta con el título y sus códigos
            // que cada avioneta suele tener.
            if (containsIgnoreCase(lastTitle, "Cessna")) {
                if (containsIgnoreCase(lastTitle, "172")) {
                    selected = AircraftModel.C172;
                } else if (containsIgnoreCase(lastTitle, "182")) {
                    selected = AircraftModel.C182;
                }
            } else if (containsIgnoreCase(lastTitle, "Beech")) {
                if (containsIgnoreCase(lastTitle, "58")) {
                    selected = AircraftModel.B58;
                } else if (containsIgnoreCase(lastTitle, "350")) {
                    selected = AircraftModel.B58;
                }
            } else if (containsIgnoreCase(lastTitle, "Bell")) {
                if (containsIgnoreCase(lastTitle, "206")) {
                    selected = AircraftModel.B206;
                } else {
                    selected = AircraftModel.B206;
                }
            } else if (containsIgnoreCase(lastTitle, "Robinson")) {
                if (containsIgnoreCase(lastTitle, "22")) {
                    selected = AircraftModel.R22;
                } else {
                    selected = AircraftModel.R22;
                }
            } else if (containsIgnoreCase(lastTitle, "P-51")) {
                selected = AircraftModel.P51D;
            } else if (containsIgnoreCase(lastTitle, "Ultralight") || containsIgnoreCase
                    (lastTitle, "Havilland") || containsIgnoreCase(lastTitle, "Flugzeug") ||
                    containsIgnoreCase(lastTitle, "Maule") || containsIgnoreCase(lastTitle, "J-3") ||
                    containsIgnoreCase(lastTitle, "Cub")) {
                selected = AircraftModel.C172;
            } else if (containsIgnoreCase(lastTitle, "Mooney") || containsIgnoreCase(lastTitle,
                    "Extra") || containsIgnoreCase(lastTitle, "Bonanza") || containsIgnoreCase(
                    lastTitle, "T-6")) {
                selected = AircraftModel.C182;
            } else if (containsIgnoreCase(lastTitle, "Douglas") || containsIgnoreCase(lastTitle,
                    "Grumman") || containsIgnoreCase(lastTitle, "Bombardier") || containsIgnoreCase(
                    lastTitle, "P-38")) {
                selected = AircraftModel.B58;
            } else if (containsIgnoreCase(lastTitle, "Agusta")) {
                selected = AircraftModel.B206;
            }

            // Unmatched names keep the current panel. Reselecting the current model would
            // needlessly rebuild it and re-request orientation.
            if (selected == null || selected == currentModel) {
                return;
            }

            setModel(selected);
        }
    }

    /**
     * Modifica el estado de resultado de la medición.
     *
     * @param hasNewData Los datos.
     */
    private synchronized void setHasNewData(boolean hasNewData) {
        this.hasNewData = hasNewData;
    }

    /**
     * Actualiza el estado del panel.
     */
    @Override
    public void update() {
        // Countdown runs only while data is not enabled and never goes below 0.
        if (countdown > 0 && !currentData.isEnabled()) {
            countdown--;
        }

        // Once true, render() stops drawing markerOverlay for unregistered users and the demo view
        // can appear.
        flightState.demoTimeExpired = countdown == 0;

        if (activePanel != null && !switching) {
            if (hasNewData()) {
                // Cleared before refreshing, so a refresh() that arrives meanwhile sets the flag
                // again instead of being lost.
                setHasNewData(false);
                markerOverlay.refresh(currentData);
                activePanel.refresh(currentData);
            }

            activePanel.update();

            if (currentData.isEnabled()) {
                connectingView.updateHelpText(controller.getSimulator());
                connectingView.tick();
            }

            // The demo view shows only to unregistered users once the demo time has expired.
            showHud = !flightState.registered && flightState.demoTimeExpired;

            // Requires live data, help enabled, no info request and no demo view, so the overlay
            // and the demo view never show together.
            showOverlay = currentData.isEnabled() && flightState.showWaitDialog && !flightState
                    .showOverlayHelp && !showHud;
        }
    }

    /**
     * Dibuja el panel en el canvas.
     *
     * @param canvas el canvas.
     */
    @Override
    public void render(Canvas canvas) {

        if (activePanel != null && !switching) {
            // Width over height of the canvas, e.g. 1920 / 1080 = 1.78.
            aspectRatio = (float) canvas.getWidth() / canvas.getHeight();
            // Scaling applies only to the panel layers. After restore(), the demo view and the
            // overlay draw in screen pixels.
            canvas.save();

            // One factor is used for both axes to keep proportions. For example, height 1080 /
            // getHeight() 720 gives 1.5. scaleX and scaleY are kept for onTouchEvent().
            if (activePanel.getAspectRatio() > aspectRatio) {
                // Escalamos a lo ancho
                scaleX = (float) canvas.getWidth() / activePanel.getWidth();
                scaleY = scaleX;

            } else {
                // Escalamos a lo alto
                scaleY = (float) canvas.getHeight() / activePanel.getHeight();
                scaleX = scaleY;
            }

            // Base
            canvas.scale(baseScale * scaleX, baseScale * scaleY);

            activePanel.draw(canvas, paint);
            // The marker overlay is hidden only for unregistered users after the demo expired.
            if (flightState.registered || !flightState.demoTimeExpired) {
                markerOverlay.draw(canvas, paint);
            }

            // The info overlay exists only for the C172 panel.
            if (flightState.showOverlayHelp && currentModel == AircraftModel.C172) {
                helpOverlay.draw(canvas, paint);
            }

            canvas.restore();

            if (showHud) {
                // Landscape panels run in landscape, as setModel() requests, so the demo view fits
                // the height and otherwise the width.
                if (activePanel.isLandscape()) {
                    hudScale = (canvas.getHeight() * hudRatio) / hudGauge.iconHeight;
                } else {
                    hudScale = (canvas.getWidth() * hudRatio) / hudGauge.iconWidth;

                }
                hudGauge.drawDemo(canvas, paint, hudScale, hudScale);

            } else if (showOverlay) {

                if (activePanel.isLandscape()) {
                    overlayScale = (canvas.getHeight() * overlayRatio) / connectingView.iconHeight;
                } else {
                    overlayScale = (canvas.getWidth() * overlayRatio) / connectingView.iconWidth;
                }
                connectingView.drawPanel(canvas, paint, overlayScale, overlayScale);
            }
        }
    }

    @Override
    public void refresh(Endpoint data) {
        synchronized (currentData) {
            currentData = data;
        }
        // Set after the swap, so update() refreshes the gauges with the new data.
        setHasNewData(true);

        // Detecta el modelo de simulador
        if (flightState.autoPanel) {
            // Disabled when the user picks a model by hand in AircraftPickListener.
            selectModelFromTitle();
        }
    }

    /**
     * Cambia el modelo de avioneta.
     *
     * @param model Modelo.
     */
    public void setModel(AircraftModel model) {
        // Set before activePanel is replaced, so the render thread does not use a half-changed
        // panel.
        switching = true;

        switch (model) {
            // Keeps the previous panel. Every current constant has its own case.
            default:
                break;
            case C172:
                activePanel = new CompactPanelA(getContext(), getFps(), controller, flightState);
                break;
            case C182:
                activePanel = new CompactPanelB(getContext(), getFps(), controller, flightState);
                break;
            case B206:
                activePanel = new LargeInstrumentPanel(getContext(), getFps(), controller,
                        flightState);
                break;
            case B58:
                activePanel = new WideInstrumentPanel(getContext(), getFps(), controller,
                        flightState);
                break;
            case R22:
                activePanel = new SmallPanel(getContext(), getFps(), controller, flightState);
                break;
            case P51D:
                activePanel = new TallInstrumentPanel(getContext(), getFps(), controller,
                        flightState);
                break;
        }

        currentModel = model;

        // Requires the context to be an Activity. Landscape panels lock landscape and the others
        // lock portrait.
        if (activePanel.isLandscape()) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Marks the data as new, so the new panel is refreshed on the next update().
        refresh(currentData);
        switching = false;
    }

    @Override
    public void beginFrame() {
        // Runs before every update() on the render thread.
        controller.flushQueue();
    }

    /**
     * Comprueba si la cadena especificada es un nombre de modelo.
     *
     * @param name Nombre.
     * @return El resultado de la comprobación.
     */
    public boolean isKnownModel(String name) {
        // Exact, case-sensitive match against display names.
        for (AircraftModel value : AircraftModel.values()) {
            if (value.getDisplayName().equals(name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Selecciona el modelo con el nombre especificado.
     *
     * @param name Nombre.
     */
    public void selectModel(String name) {
        // Unknown names select C172. Callers check isKnownModel() first.
        setModel(modelFromName(name));
    }

    /**
     * Obtiene el modelo actual.
     *
     * @return Modelo.
     */
    public AircraftModel getPanelModel() {
        return currentModel;
    }

    /**
     * Evento de presión.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // -1 marks that there is no panel to map into.
        float tX = -1;
        float tY = -1;
        boolean used = false;

        float rawX = event.getX();
        float rawY = event.getY();

        // Escala y equivalencia
        if (activePanel != null) {

            // Divides by the factor render() applied. At scale 1.5, a touch at x = 300 becomes 200
            // in panel units.
            tX = event.getX() / (baseScale * scaleX);
            tY = event.getY() / (baseScale * scaleY);

            // While info is shown, a touch only dismisses it and is not reported as used.
            if (!flightState.showOverlayHelp) {
                // Revisamos si tiene elementos pulsados
                if (showHud) {
                    // The demo view and the overlay are drawn unscaled, so they get raw
                    // coordinates first.
                    used = hudGauge.onTouch(event);
                } else if (showOverlay) {
                    used = connectingView.onTouch(event);
                }

                if (!used) {
                    // Panel coordinates are set only for dispatch, then restored so later handlers
                    // see screen pixels.
                    event.setLocation(tX, tY);

                    used = activePanel.dispatchTouch(event);

                    //noinspection SuspiciousNameCombination
                    event.setLocation(rawX, rawY);
                }

            } else {
                flightState.showOverlayHelp = false;
            }
        }

        // Pulsando en la esquina, cambiamos las variables aleatoreamente.
        if (!used && event.getAction() == MotionEvent.ACTION_DOWN) {
            // Both sides are divided by the scale, so the hot corner is 120 × 110 screen pixels at
            // the top left at any scale.
            if (tX < 120 / scaleX && tY < 110 / scaleY) {
                randomizeState();
            }
        }

        return used;
    }
}
