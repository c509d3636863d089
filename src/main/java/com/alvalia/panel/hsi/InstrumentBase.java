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

    public InstrumentBase(Context context, int x, int y, int baseSize, int customSize, int offsetRange, int offsetPitchQuarter,
                          float minValue, float maxValue, float minAngle, float maxAngle) {
        super(context, x, y, baseSize, customSize, offsetRange, offsetPitchQuarter, minValue, maxValue, minAngle, maxAngle);
        rotationSmoother = new CircularAngle(offsetRange);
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
            valueHolder = getListenerTarget().heading.typedCopy();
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
