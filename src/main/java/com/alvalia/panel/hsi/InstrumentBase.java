package com.alvalia.panel.hsi;

import android.content.Context;
import android.graphics.Bitmap;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.flight.calc.OffsetValue;
import com.alvalia.dial.view.CircularAngle;
import com.alvalia.gauges.vor.VorGaugeBase;
import com.alvalia.gapanel.Endpoint;

/**
 * Adds a smoothed, wrapping rotation and extra dial bitmaps to VorGaugeBase. Subclasses must call
 * the load methods before drawing, because every bitmap field starts out null.
 */
public abstract class InstrumentBase extends VorGaugeBase {
    protected OffsetValue valueHolder = new OffsetValue();
    protected CenteredBitmap dialFrame;
    protected CircularAngle rotationSmoother;
    protected CenteredBitmap dialTape;
    protected CenteredBitmap dialOverlay;
    protected CenteredBitmap dialAccent;
    protected CenteredBitmap dialAccentRight;
    protected Bitmap backgroundBitmap;

    public InstrumentBase(Context context, int x, int y, int width, int height, int duration, int navIndex,
                          float minAngle, float maxAngle, float minAngle2, float maxAngle2) {
        super(context, x, y, width, height, duration, navIndex, minAngle, maxAngle, minAngle2, maxAngle2);
        rotationSmoother = new CircularAngle(duration);
        rotationSmoother.setWrapping(true);
    }

    @Override
    public void tick() {
        super.tick();
        // The smoother advances once per tick, after the base state has been updated.
        rotationSmoother.step();
    }

    @Override
    protected void loadNeedle(int resid) {
        // The needle resource is stored as dialTape rather than being handled by the base class.
        dialTape = new CenteredBitmap(BitmapLoader.load(getContext(), resid));
    }

    @Override
    public void refresh(Endpoint endpoint) {
        super.refresh(endpoint);
        // With no listener target, valueHolder and the smoother keep their last reading.
        if (getListenerTarget() != null) {
            valueHolder = getListenerTarget().offset.typedCopy();
            // The angle is negated, so the rose turns opposite to the reported value.
            rotationSmoother.setAngle(-valueHolder.getValue());
        }
    }

    protected void loadDialFrame(int resid) {
        dialFrame = new CenteredBitmap(BitmapLoader.load(getContext(), resid));
    }

    protected void loadBackgroundBitmap(int resid) {
        backgroundBitmap = BitmapLoader.load(getContext(), resid);
    }

    /**
     * This returns the holder's distance, not the value that drives the rose rotation.
     */
    public float getValue() {
        return valueHolder.getDistance();
    }

    protected void loadDialOverlay(int resid) {
        dialOverlay = new CenteredBitmap(BitmapLoader.load(getContext(), resid));
    }

    protected void loadDialAccent(int resid) {
        dialAccent = new CenteredBitmap(BitmapLoader.load(getContext(), resid));
    }

    protected void loadDialAccentRight(int resid) {
        dialAccentRight = new CenteredBitmap(BitmapLoader.load(getContext(), resid));
    }
}
