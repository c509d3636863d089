/*
 * Holds an ordered list of TouchWidget children for one instrument panel and passes each operation
 * on to them. draw paints a clear color, an optional backdrop and then the children; update ticks
 * them; refresh passes the Endpoint to each; dispatchTouch offers the event to each. addChild
 * registers the shared controller as each child's listener. setFlags supplies the DisplayState
 * that draw reads on every frame.
 */
package com.alvalia.gapanel.screens;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.alvalia.decoder.Controller;
import com.alvalia.dial.view.Paintable;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.DisplayState;
import com.alvalia.gapanel.Endpoint;

import java.util.ArrayList;

public abstract class PanelLayer implements Paintable, Refreshable {

    private final ArrayList<TouchWidget> children;
    private final Controller controller;
    private final int backgroundColor;
    private final int width;
    private final int height;
    private DisplayState flags;
    private Paintable backdrop;

    /**
     * @param width           panel width
     * @param height          panel height
     * @param backgroundColor clear color
     */
    public PanelLayer(int width, int height, Controller controller, int backgroundColor) {
        this.width = width;
        this.height = height;
        this.controller = controller;
        this.backgroundColor = backgroundColor;

        children = new ArrayList<TouchWidget>();
        // These default flags hold until setFlags is called; every panel in this package calls it
        // in its constructor.
        flags = new DisplayState(null);
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // With neither flag set, the panel is cleared to opaque black instead of its own color.
        if (flags.showBackground || flags.firstBackground) {
            canvas.drawColor(backgroundColor);
        } else {
            canvas.drawColor(0xFF000000);
        }

        // The backdrop needs both firstBackground and a non-null asset; showBackground alone gives
        // only the flat color.
        if (flags.firstBackground && backdrop != null) {
            backdrop.draw(canvas, paint);
        }

        // First-added children paint first, all of them over the backdrop.
        for (int i = 0; i < children.size(); i++) {
            children.get(i).draw(canvas, paint);
        }
    }

    public void update() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).tick();
        }
    }

    public void addChild(TouchWidget child) {
        children.add(child);
        child.setListener(controller);
    }

    public void setBackdrop(Paintable asset) {
        backdrop = asset;
    }

    @Override
    public void refresh(Endpoint endpoint) {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).refresh(endpoint);
        }
    }

    public void setFlags(DisplayState flags) {
        this.flags = flags;
    }

    public boolean dispatchTouch(MotionEvent event) {
        boolean handled = false;

        // reverse order so that front elements handle events first
        for (int i = children.size() - 1; i >= 0; i--) {
            // Every child's onTouch runs because result is computed before the OR, so a child that
            // handles the event does not stop the ones behind it.
            boolean result = children.get(i).onTouch(event);
            handled = handled || result;
        }

        return handled;
    }


    public int getHeight() {
        return height;
    }

    public boolean isLandscape() {
        return width > height;
    }

    public float getAspectRatio() {
        // For the 1714 by 964 compact panels this is about 1.78.
        return (float) width / (float) height;
    }

}
