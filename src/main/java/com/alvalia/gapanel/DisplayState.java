/*
 * One shared object whose fields are each volatile, so a write from the UI or network thread is
 * seen by the render thread without locks. Volatile covers each field on its own, so a reader can
 * see one field already changed and a related one not yet.
 */
package com.alvalia.gapanel;

/**
 * Estado de la aplicación compartido entre la actividad, el panel y sus vistas: los ajustes
 * cargados, el registro y la compra en curso. The render thread reads it while the UI and the
 * network threads write it. The boolean defaults are loadSettings' fallbacks, so they match the
 * defaults in preferences.xml.
 */
public class DisplayState {
    /** Called by the demo view's purchase button (MainActivity, or null). */
    public final Updatable updatable;

    public volatile boolean registered = false;
    public volatile boolean fsxAutoHost = true;
    /** Connecting box enabled; a tap on it hides it for the session. */
    public volatile boolean showWaitDialog = true;
    /** First-run help overlay, shown until the first touch. */
    public volatile boolean showOverlayHelp = true;
    /** Panel chosen from the simulator's aircraft title. */
    public volatile boolean autoPanel = true;
    /** Background: the panel image (pref_id0). */
    public volatile boolean firstBackground = true;
    /** Background: the panel colour (anything but pref_id2). */
    public volatile boolean showBackground = true;
    public volatile boolean demoTimeExpired = false;
    /** Time of the last save, for the quick-restart check. */
    public volatile long lastTime = 0L;
    /**
     * Has no initializer, so it reads false until something sets it.
     */
    public volatile boolean hasPermanentMenuKey;
    /**
     * Null until a purchase message is set.
     */
    public volatile String purchaseMessage;
    /**
     * Kept behind a getter and setter and starts as NONE, so readers get a non-null state unless
     * null is set.
     */
    private volatile PurchaseState purchaseState = PurchaseState.NONE;

    public DisplayState(Updatable updatable) {
        this.updatable = updatable;
    }

    public PurchaseState getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(PurchaseState state) {
        purchaseState = state;
    }
}
