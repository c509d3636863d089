/*
 * Base for the HSI: extends VorGaugeBase with bitmaps for the course arrow, CDI needle, glideslope
 * pointer, heading bug, heading knob and heading flag, and keeps the target's heading in
 * valueHolder. Each refresh stores the heading and sets the rose's target angle. Each tick steps
 * the wrapping rotation smoother toward it, and subclasses read the smoothed angle when drawing.
 */
package com.alvalia.panel.hsi;

import android.content.Context;
import android.graphics.Bitmap;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.flight.calc.OffsetValue;
import com.alvalia.dial.view.CircularAngle;
import com.alvalia.gauges.vor.VorGaugeBase;
import com.alvalia.gapanel.Endpoint;

public abstract class InstrumentBase extends VorGaugeBase {
    /**
     * Replaced on each refresh by the target's heading.typedCopy() result, and read by
     * getBugHeading and by HsiGauge's flag check.
     */
    protected OffsetValue valueHolder = new OffsetValue();
    protected CenteredBitmap courseArrow;
    protected CircularAngle rotationSmoother;
    protected CenteredBitmap cdiNeedle;
    protected CenteredBitmap glideslopePointer;
    protected CenteredBitmap headingBug;
    protected CenteredBitmap headingKnob;
    protected Bitmap headingFlagBitmap;

    public InstrumentBase(Context context, int x, int y, int width, int height, int duration, int navIndex,
                          float minAngle, float maxAngle, float minAngle2, float maxAngle2) {
        super(context, x, y, width, height, duration, navIndex, minAngle, maxAngle, minAngle2, maxAngle2);
        rotationSmoother = new CircularAngle(duration);
        rotationSmoother.setWrapping(true);
    }

    @Override
    public void tick() {
        super.tick();
        // HsiGauge draws the rose from this smoother's angle, so the rose only moves as far as
        // these per-tick steps take it.
        rotationSmoother.step();
    }

    @Override
    protected void loadNeedle(int resid) {
        // The needle resource is stored as cdiNeedle rather than being handled by the base class.
        cdiNeedle = new CenteredBitmap(BitmapLoader.load(getContext(), resid));
    }

    @Override
    public void refresh(Endpoint endpoint) {
        super.refresh(endpoint);
        if (getListenerTarget() != null) {
            // The target is checked for null before the heading is read, so with no target the
            // rose keeps its last target angle.
            valueHolder = getListenerTarget().heading.typedCopy();
            // The heading is negated so the rose turns the other way; a heading of 90 rotates the
            // rose by -90, bringing its 90 mark to the top.
            rotationSmoother.setAngle(-valueHolder.getValue());
        }
    }

    protected void loadCourseArrow(int resid) {
        courseArrow = new CenteredBitmap(BitmapLoader.load(getContext(), resid));
    }

    protected void loadHeadingFlag(int resid) {
        headingFlagBitmap = BitmapLoader.load(getContext(), resid);
    }

    public float getBugHeading() {
        // HsiGauge reads the bug heading from this on each ready tick, so the bug follows the
        // value last stored by refresh.
        return valueHolder.getDistance();
    }

    protected void loadGlideslopePointer(int resid) {
        glideslopePointer = new CenteredBitmap(BitmapLoader.load(getContext(), resid));
    }

    protected void loadHeadingBug(int resid) {
        headingBug = new CenteredBitmap(BitmapLoader.load(getContext(), resid));
    }

    protected void loadHeadingKnob(int resid) {
        headingKnob = new CenteredBitmap(BitmapLoader.load(getContext(), resid));
    }
}
