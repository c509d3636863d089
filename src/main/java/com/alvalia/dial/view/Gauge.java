package com.alvalia.dial.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.common2.Range;

/**
 * A dial with two hands. The hour hand follows angle and the minute hand follows angle2. Each
 * angle is mapped to a rotation in degrees and clamped before drawing.
 */
public abstract class Gauge extends RotaryBase {

    // Image objects
    protected final CenteredBitmap dial;
    protected final CenteredBitmap minuteHand;
    protected final CenteredBitmap hourHand;

    /**
     * Null unless a cover resource is given. draw skips it when null.
     */
    protected CenteredBitmap cap = null;

    // Paintable bounds configuration
    protected float scale = 1.0f;

    // Value conversion ranges
    protected float minuteRotation;
    private final Range minuteRange;

    private final LinearMap minuteMapping;

    protected float hourRotation;
    private final Range hourRange;
    private final LinearMap hourMapping;

    /**
     * Constructor for normal use.
     * @param context
     * @param centerX
     * @param centerY
     * @param targetWidth target width, the one used by coordinates
     * @param targetHeight target height, the one used by coordinates
     * @param imageWidth actual bitmap width
     * @param duration
     * @param minAngle
     * @param maxAngle
     * @param minValue
     * @param maxValue
     * @param dialResId
     * @param hourHandResId
     * @param minuteHandResId
     * @param coverResId
     */
    public Gauge(
            Context context,
            int centerX,
            int centerY,
            int targetWidth,
            int targetHeight,
            int imageWidth,
            int duration,
            float minAngle,
            float maxAngle,
            float minAngle2,
            float maxAngle2,
            float minValue,
            float maxValue,
            float minValue2,
            float maxValue2,
            int dialResId,
            int hourHandResId,
            int minuteHandResId,
            Integer coverResId) {

        // Forward constructor
        super(
                centerX,
                centerY,
                targetWidth,
                targetHeight,
                duration,
                minAngle,
                maxAngle,
                minAngle2,
                maxAngle2);

        // Create bitmaps
        dial = new CenteredBitmap(
                BitmapLoader.load(context, dialResId)
        );

        // Cover is optional
        if(coverResId != null)
            cap = new CenteredBitmap(
                    BitmapLoader.load(context, coverResId)
            );

        hourHand = new CenteredBitmap(
                BitmapLoader.load(context, hourHandResId)
        );

        minuteHand = new CenteredBitmap(
                BitmapLoader.load(context, minuteHandResId)
        );


        // Initialize range
        hourRange = new Range(minValue, maxValue);

        // Maps the first angle's limits onto [minValue..maxValue]. The result drives hourRotation.
        hourMapping = new LinearMap(
                minAngle,
                maxAngle,
                minValue,
                maxValue
        );

        minuteRange = new Range(minValue2, maxValue2);

        // The second pair of limits drives minuteRotation from angle2.
        minuteMapping = new LinearMap(
                minAngle2,
                maxAngle2,
                minValue2,
                maxValue2
        );


        // Create coordinate scaling
        // Ratio of image width to target width
        if (imageWidth != targetWidth)
            scale = (float) imageWidth / targetWidth;
    }

    public void tick() {
        // Must run first so that both animated angles advance before they are mapped. Otherwise
        // the hands would lag one tick behind.
        super.tick();

        // Make the angles match the function
        hourRotation = hourRange.clampFloat(
                hourMapping.mapForward(angle.getAngle())
        );

        minuteRotation = minuteRange.clampFloat(
                minuteMapping.mapForward(angle2.getAngle())
        );
    }

    public void draw(Canvas canvas, Paint paint) {

        // Save canvas
        canvas.save();

        // All drawing below is relative to the widget center, in coordinates scaled by imageWidth
        // / targetWidth.
        canvas.translate(
                getCenterX(),
                getCenterY()
        );

        // Scale the coordinates
        if (scale != 1.0f)
            canvas.scale(scale, scale);


        // Draw bitmap
        dial.draw(canvas, paint);

        // Each hand has its own save and restore, so the minute rotation does not add to the hour
        // rotation.
        canvas.save();

        // Continuous angle
        canvas.rotate(minuteRotation);

        minuteHand.draw(canvas, paint);

        canvas.restore();

        // Continuous angle
        canvas.save();
        canvas.rotate(hourRotation);
        // The hour hand is drawn after the minute hand, so it lies above it. The cap is drawn
        // last, above both.
        hourHand.draw(canvas, paint);

        canvas.restore();

        // Draw cover
        if (cap != null)
            cap.draw(canvas, paint);

        // Restore canvas
        canvas.restore();
    }

}
