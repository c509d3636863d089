package com.alvalia.panel.hsi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.Numbers;
import com.alvalia.dial.view.AngleAnimator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

/**
 * HSI with a rotating rose, two knob bitmaps that slide in and out, two warning flags that swing,
 * and two rotary knobs.
 */
public class HsiGauge extends InstrumentBase {
    private final int bugOffset = 14;
    private final int knobOffsetY = 113;
    private final int knobOffsetX = 88;
    private final int knobX;
    private float rollAngle;
    private float headingAngle;
    private final int leftPivotX;
    private final int rightPivotX;
    private final int pivotY;
    private boolean dragLeft;
    private float scaleFactor = 1;
    private int crsKnobY = -12;
    private int hdgKnobY = -12;
    private final AngleAnimator bugSwing;
    private final AngleAnimator courseSwing;
    private int maxSwing = 45;

    public HsiGauge(Context context, int x, int y, int baseSize, int duration, int navIndex) {
        super(context, x, y, baseSize, 292, duration, navIndex, -10f, 10f, -1f, 1f);
        setEnabled(true);
        // Scaling is relative to a 302 px base. For example, a baseSize of 151 gives 0.5 and a
        // height of 146.
        if (baseSize != 302) {
            scaleFactor = baseSize / 302f;
        }
        setHeight((int) (292 * scaleFactor));
        loadBackground(R.drawable.hsifondo);
        loadMask(R.drawable.hsitapa);
        loadObs(R.drawable.hsiknobcrs);
        loadDialAccentRight(R.drawable.hsiknobhdg);
        loadNeedle(R.drawable.hsiaguja);
        loadDialOverlay(R.drawable.hsigs);
        loadDialFrame(R.drawable.hsifondoflecha);
        loadRose(R.drawable.hsirosco);
        loadDialAccent(R.drawable.hsibug);
        loadTo(R.drawable.hsito);
        loadFrom(R.drawable.hsifrom);
        loadInop(R.drawable.hsiflagnav);
        loadBackgroundBitmap(R.drawable.hsiflaghdg);
        // The constructor reads sizes from bitmaps loaded above, so the loads must stay before
        // these lines.
        knobX = -toFlagBitmap.getWidth() / 2;
        bugSwing = new AngleAnimator(duration * 2);
        courseSwing = new AngleAnimator(duration * 2);
        leftPivotX = -81;
        // The pivots sit at the outer bottom corners of the flags, which are drawn at (21, -94)
        // and (-81, -94). Each flag therefore swings about its own corner.
        rightPivotX = backgroundBitmap.getWidth() + 21;
        pivotY = inopFlagBitmap.getHeight() - 94;
    }

    @Override
    public void tick() {
        super.tick();
        bugSwing.step();
        courseSwing.step();
        // Until the gauge is ready, the angles set by the user's drags are kept.
        if (isReady()) {
            rollAngle = getValue();
            headingAngle = getObsValue();
        }
        // Knob offsets move 2 px per tick. Course slides from -12 to -40 in 14 steps, and heading
        // from -12 to 14 in 13 steps, so both land exactly on their limits.
        if (state.courseIndicator.isModeOne()) {
            if (crsKnobY > -40) {
                crsKnobY -= 2;
            }
        } else {
            if (crsKnobY < -12) {
                crsKnobY += 2;
            }
        }
        if (state.courseIndicator.isModeTwo()) {
            if (hdgKnobY < bugOffset) {
                hdgKnobY += 2;
            }
        } else {
            if (hdgKnobY > -12) {
                hdgKnobY -= 2;
            }
        }
    }

    @Override
    public void onRotate(float x, float y, float diff) {
        resetIdle();
        if (dragLeft) {
            // A drag is divided by 3 to slow the knob. The course is reported truncated to int.
            headingAngle = Numbers.normalizeAngle(headingAngle + diff / 3);
            listener.setMode(getNavIndex(), (int) headingAngle);
        } else {
            rollAngle = Numbers.normalizeAngle(rollAngle + diff / 3);
            listener.setFloatValue2(rollAngle);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The save and restore calls must stay balanced. The rose group is shifted down by
        // bugOffset, and the bug turns relative to the rose.
        canvas.save();
        canvas.translate(getCenterX(), getCenterY());
        if (scaleFactor != 1) {
            canvas.scale(scaleFactor, scaleFactor);
        }
        backgroundImage.draw(canvas, paint);
        canvas.save();
        canvas.translate(0, bugOffset);
        canvas.save();
        canvas.rotate(rotationSmoother.getAngle());
        roseImage.draw(canvas, paint);
        canvas.save();
        canvas.rotate(headingAngle);
        canvas.drawBitmap(toFlagBitmap, knobX, crsKnobY, paint);
        canvas.drawBitmap(fromFlagBitmap, knobX, hdgKnobY, paint);
        dialFrame.draw(canvas, paint);
        // The needle shifts sideways by 5 px per unit of needle angle.
        canvas.translate(getNeedleAngle() * 5, 0);
        dialTape.draw(canvas, paint);
        canvas.restore();
        canvas.save();
        canvas.rotate(rollAngle);
        dialAccent.draw(canvas, paint);
        canvas.restore();
        canvas.restore();
        // The overlay moves vertically by 93.333336 px per unit, so 0.75 gives 70 px. It is drawn
        // only while nav is active, and it does not rotate with the rose.
        if (state.courseIndicator.isSelected()) {
            canvas.translate(0, getCourseAngle() * 93.333336f);
            dialOverlay.draw(canvas, paint);
        }
        canvas.restore();
        canvas.save();
        canvas.rotate(bugSwing.getValue(), rightPivotX, pivotY);
        canvas.drawBitmap(backgroundBitmap, 21, -94, paint);
        canvas.restore();
        canvas.save();
        canvas.rotate(courseSwing.getValue(), leftPivotX, pivotY);
        canvas.drawBitmap(inopFlagBitmap, -81, -94, paint);
        canvas.restore();
        // The mask is drawn above the rose and flags but below the two knobs.
        maskImage.draw(canvas, paint);
        canvas.save();
        // The left knob sits at (-113, 88) and turns with the heading. The right knob sits at
        // (113, 88) and turns with roll.
        canvas.translate(-knobOffsetY, knobOffsetX);
        canvas.rotate(headingAngle);
        obsImage.draw(canvas, paint);
        canvas.restore();
        canvas.save();
        canvas.translate(knobOffsetY, knobOffsetX);
        canvas.rotate(rollAngle);
        dialAccentRight.draw(canvas, paint);
        canvas.restore();
        canvas.restore();
    }

    @Override
    public void refresh(Endpoint endpoint) {
        super.refresh(endpoint);
        // The right flag swings to +45 when power is on but no value is available. The left flag
        // swings to -45 when the flag is visible.
        if (isInverted2() && valueHolder.hasAnyFlag()) {
            bugSwing.setTarget(maxSwing);
        } else {
            bugSwing.setTarget(0);
        }
        if (isFlagVisible()) {
            courseSwing.setTarget(-maxSwing);
        } else {
            courseSwing.setTarget(0);
        }
    }

    @Override
    public void onPress(float x, float y) {
        dragLeft = x < getCenterX();
    }
}
