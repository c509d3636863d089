/*
 * Draws a scaled HSI on a canvas and lets the user turn its two knobs by dragging. Each refresh
 * takes the heading from the base class and sets the swing targets of the heading and nav warning
 * flags. Each tick steps those animators, pulls the bug and course from the state when ready, and
 * slides the TO and FROM flags 2 px toward their limits. onPress picks a knob by which half was
 * touched, and the onRotate drags that follow send either a course or an autopilot heading to the
 * listener.
 */
package com.alvalia.panel.hsi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.Numbers;
import com.alvalia.dial.view.AngleAnimator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

/**
 * HSI with a rotating rose, TO and FROM flags that slide in and out, two warning flags that swing,
 * and two rotary knobs.
 */
public class HsiGauge extends InstrumentBase {
    /**
     * Shifts the rose group down by 14 px in draw and also serves as the FROM flag's lower travel
     * limit.
     */
    private final int bugOffset = 14;
    private final int knobOffsetX = 113;
    private final int knobOffsetY = 88;
    private final int flagX;
    private float bugAngle;
    private float courseAngle;
    private final int leftPivotX;
    private final int rightPivotX;
    private final int pivotY;
    private boolean dragLeft;
    /**
     * Scale relative to a 302 px base; it stays at 1 when baseSize is 302, so draw skips
     * canvas.scale.
     */
    private float scaleFactor = 1;
    /**
     * Vertical offsets of the TO and FROM flags in the rotated course frame; -12 is the resting
     * position both return to.
     */
    private int toFlagY = -12;
    private int fromFlagY = -12;
    private final AngleAnimator headingFlagSwing;
    private final AngleAnimator navFlagSwing;
    /**
     * Swing target in degrees: the heading flag turns to +45 and the nav flag to -45.
     */
    private int maxSwing = 45;

    public HsiGauge(Context context, int x, int y, int baseSize, int duration, int navIndex) {
        super(context, x, y, baseSize, 292, duration, navIndex, -10f, 10f, -1f, 1f);
        setEnabled(true);
        // Example: a baseSize of 151 gives a scaleFactor of 0.5 and a height of (int) 146.
        if (baseSize != 302) {
            scaleFactor = baseSize / 302f;
        }
        setHeight((int) (292 * scaleFactor));
        loadBackground(R.drawable.hsifondo);
        loadMask(R.drawable.hsitapa);
        loadObs(R.drawable.hsiknobcrs);
        loadHeadingKnob(R.drawable.hsiknobhdg);
        loadNeedle(R.drawable.hsiaguja);
        loadGlideslopePointer(R.drawable.hsigs);
        loadCourseArrow(R.drawable.hsifondoflecha);
        loadRose(R.drawable.hsirosco);
        loadHeadingBug(R.drawable.hsibug);
        loadTo(R.drawable.hsito);
        loadFrom(R.drawable.hsifrom);
        loadInop(R.drawable.hsiflagnav);
        loadHeadingFlag(R.drawable.hsiflaghdg);
        // Both TO and FROM are drawn at this x, which centers the TO bitmap on the course axis.
        flagX = -toFlagBitmap.getWidth() / 2;
        // Both flag animators run over twice the gauge duration.
        headingFlagSwing = new AngleAnimator(duration * 2);
        navFlagSwing = new AngleAnimator(duration * 2);
        leftPivotX = -81;
        // Each warning flag turns about a bottom corner. The heading flag, drawn at (21, -94),
        // turns about its bottom-right corner, and the nav flag, drawn at (-81, -94), about its
        // bottom-left; pivotY uses the nav flag's height for both.
        rightPivotX = headingFlagBitmap.getWidth() + 21;
        pivotY = inopFlagBitmap.getHeight() - 94;
    }

    @Override
    public void tick() {
        super.tick();
        headingFlagSwing.step();
        navFlagSwing.step();
        // When not ready, the bug and course keep their local knob values, so turning a knob still
        // shows on the dial.
        if (isReady()) {
            bugAngle = getBugHeading();
            courseAngle = getObsValue();
        }
        // Flag offsets move 2 px per tick. TO slides from -12 to -40 in 14 steps, and FROM from
        // -12 to 14 in 13 steps, so both land exactly on their limits.
        if (state.courseIndicator.isModeOne()) {
            if (toFlagY > -40) {
                toFlagY -= 2;
            }
        } else {
            if (toFlagY < -12) {
                toFlagY += 2;
            }
        }
        if (state.courseIndicator.isModeTwo()) {
            if (fromFlagY < bugOffset) {
                fromFlagY += 2;
            }
        } else {
            if (fromFlagY > -12) {
                fromFlagY -= 2;
            }
        }
    }

    @Override
    public void onRotate(float x, float y, float diff) {
        resetIdle();
        // dragLeft comes from the last onPress, so a press has to come before the drags. A 30
        // degree drag turns the knob 10 degrees, and a course of 123.9 is reported as 123.
        if (dragLeft) {
            // A drag is divided by 3 to slow the knob. The course is reported truncated to int.
            courseAngle = Numbers.normalizeAngle(courseAngle + diff / 3);
            listener.setCourse(getNavIndex(), (int) courseAngle);
        } else {
            // The heading bug goes to the listener as a float, without truncation.
            bugAngle = Numbers.normalizeAngle(bugAngle + diff / 3);
            listener.setAutopilotHeading(bugAngle);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.save();
        canvas.translate(getCenterX(), getCenterY());
        if (scaleFactor != 1) {
            canvas.scale(scaleFactor, scaleFactor);
        }
        backgroundImage.draw(canvas, paint);
        canvas.save();
        // Everything up to the matching restore is shifted 14 px down, including the glideslope
        // pointer.
        canvas.translate(0, bugOffset);
        canvas.save();
        // The frames nest: the course group is rotated by courseAngle on top of the rose rotation,
        // so it turns with the rose. The CDI needle shift is applied after both rotations, along
        // the course axis.
        canvas.rotate(rotationSmoother.getAngle());
        roseImage.draw(canvas, paint);
        canvas.save();
        canvas.rotate(courseAngle);
        canvas.drawBitmap(toFlagBitmap, flagX, toFlagY, paint);
        canvas.drawBitmap(fromFlagBitmap, flagX, fromFlagY, paint);
        courseArrow.draw(canvas, paint);
        // The needle deflection is multiplied by 5 px, so a value of 2 moves it 10 px sideways.
        canvas.translate(getNeedleAngle() * 5, 0);
        cdiNeedle.draw(canvas, paint);
        canvas.restore();
        canvas.save();
        canvas.rotate(bugAngle);
        headingBug.draw(canvas, paint);
        canvas.restore();
        canvas.restore();
        // The glideslope pointer is drawn after the rose rotation is popped, so it moves only
        // vertically, by getCourseAngle() times 93.333336 px, and only when the course indicator
        // is selected.
        if (state.courseIndicator.isSelected()) {
            canvas.translate(0, getCourseAngle() * 93.333336f);
            glideslopePointer.draw(canvas, paint);
        }
        canvas.restore();
        canvas.save();
        // The warning flags and the mask are drawn outside the 14 px shift. The mask covers the
        // rose and flags, but the knobs are drawn over it.
        canvas.rotate(headingFlagSwing.getValue(), rightPivotX, pivotY);
        canvas.drawBitmap(headingFlagBitmap, 21, -94, paint);
        canvas.restore();
        canvas.save();
        canvas.rotate(navFlagSwing.getValue(), leftPivotX, pivotY);
        canvas.drawBitmap(inopFlagBitmap, -81, -94, paint);
        canvas.restore();
        maskImage.draw(canvas, paint);
        canvas.save();
        // The left knob sits at (-113, 88) and turns with the course. The right knob sits at
        // (113, 88) and turns with the heading bug.
        canvas.translate(-knobOffsetX, knobOffsetY);
        canvas.rotate(courseAngle);
        obsImage.draw(canvas, paint);
        canvas.restore();
        canvas.save();
        canvas.translate(knobOffsetX, knobOffsetY);
        canvas.rotate(bugAngle);
        headingKnob.draw(canvas, paint);
        canvas.restore();
        canvas.restore();
    }

    @Override
    public void refresh(Endpoint endpoint) {
        super.refresh(endpoint);
        // The heading flag swings out only when isInverted2 holds and valueHolder has a flag set;
        // otherwise its target returns to 0.
        if (isInverted2() && valueHolder.hasAnyFlag()) {
            headingFlagSwing.setTarget(maxSwing);
        } else {
            headingFlagSwing.setTarget(0);
        }
        if (isFlagVisible()) {
            navFlagSwing.setTarget(-maxSwing);
        } else {
            navFlagSwing.setTarget(0);
        }
    }

    @Override
    public void onPress(float x, float y) {
        // A press left of center chooses the course knob for later rotations, and any other press
        // chooses the heading bug.
        dragLeft = x < getCenterX();
    }
}
