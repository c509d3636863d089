/*
 * Draws a dial image, two rotating hand bitmaps and a cap for a widget with two animated angles.
 * Each tick lets RotaryBase step angle and angle2, then maps each through its LinearMap and clamps
 * the result with its Range to get the hand rotations in degrees. draw moves the origin to the
 * widget center, scales when needed, paints the dial, turns each hand about its own pivot (x
 * offset, pivotY) and paints the cap on top. The hand offset fields are protected and read on
 * every draw, so a subclass constructor may overwrite them after this one runs.
 */
package com.alvalia.dial.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.common2.Range;

public abstract class BitmapGauge extends RotaryBase {

    // Image objects
    protected final CenteredBitmap dial;
    protected final Bitmap minuteHand;
    protected final Bitmap hourHand;

    protected final CenteredBitmap cap;

    /**
     * Stays 1 unless imageWidth differs from targetWidth, and draw skips canvas.scale while it is
     * exactly 1; e.g. imageWidth 300 with targetWidth 600 gives 0.5.
     */
    protected float scale = 1.0f;

    // Value conversion ranges
    private float minuteRotation;
    private final Range minuteRange;

    private final LinearMap minuteMapping;

    private float hourRotation;
    private final Range hourRange;
    private final LinearMap hourMapping;


    /**
     * Vertical offset of both hand pivots from the dial center before scaling; the shorter
     * constructor passes 0.
     */
    protected int pivotY;

    protected int hourX;
    protected int hourY;
    protected int hourBaseX;

    protected int minuteX;
    protected int minuteY;
    /**
     * Pivot x of the minute hand, mirrored from the hour pivot at -handOffset; minuteX is the left
     * edge of its bitmap.
     */
    protected int minuteOffset;


    public BitmapGauge(Context context, int centerX, int centerY,
                       int targetWidth, int targetHeight, int imageWidth,
                       int duration,
                       float minAngle,
                       float maxAngle,
                       float minAngle2,
                       float maxAngle2,
                       float minValue,
                       float maxValue,
                       float minValue2,
                       float maxValue2,
                       int handOffset,
                       int dialResId,
                       int hourHandResId,
                       int minuteHandResId,
                       int coverResId) {

        this(context, centerX, centerY, targetWidth,
                targetHeight, imageWidth, duration, minAngle, maxAngle,
                minAngle2, maxAngle2, minValue, maxValue, minValue2, maxValue2,
                handOffset, dialResId, hourHandResId, minuteHandResId, coverResId,
                0);
    }

    public BitmapGauge(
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
            int handOffset,
            int dialResId,
            int hourHandResId,
            int minuteHandResId,
            int coverResId,
            int pivotY) {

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
                maxAngle2
        );

        // Create bitmaps
        dial = new CenteredBitmap(
                BitmapLoader.load(context, dialResId));

        // Cover is mandatory
        cap = new CenteredBitmap(
                BitmapLoader.load(context, coverResId));

        // Hands are mandatory in this case
        hourHand = BitmapLoader.load(context, hourHandResId);
        // The hands stay plain bitmaps placed by the offset fields below, while dial and cap are
        // drawn at their CenteredBitmap offsets.
        minuteHand = BitmapLoader.load(context, minuteHandResId);

        // Initialize range
        hourRange = new Range(minValue, maxValue);

        hourMapping = new LinearMap(
                minAngle,
                maxAngle,
                minValue,
                maxValue
        );

        minuteRange = new Range(minValue2, maxValue2);

        minuteMapping = new LinearMap(
                minAngle2,
                maxAngle2,
                minValue2,
                maxValue2
        );

        this.pivotY = pivotY;

        // Relative to dial center
        hourX = -handOffset;
        hourBaseX = hourX;
        // For a 10-tall hour hand and pivotY 0, hourY is -5, so the bitmap is centred vertically
        // on the pivot and, starting at hourBaseX, extends right from it at rotation 0.
        hourY = -(hourHand.getHeight() / 2) + this.pivotY;

        minuteOffset = handOffset;
        // The right edge lands on the minute pivot x, so this hand extends left at rotation 0;
        // handOffset 20 with a 50-wide bitmap gives -30.
        minuteX = handOffset - minuteHand.getWidth();
        minuteY = -(minuteHand.getHeight() / 2) + this.pivotY;


        // Create coordinate scaling
        // Ratio of image width to target width
        if (imageWidth != targetWidth)
            scale = (float) imageWidth / targetWidth;
    }


    @Override
    public void tick() {
        super.tick();

        // Make the angles match the function
        hourRotation = hourRange.clampFloat(
                hourMapping.mapForward(angle.getAngle())
        );

        minuteRotation = minuteRange.clampFloat(
                minuteMapping.mapForward(angle2.getAngle())
        );
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {

        // Save canvas
        int count = canvas.save();

        canvas.translate(
                getCenterX(),
                getCenterY()
        );

        // Scale the coordinates
        if (scale != 1.0f)
            canvas.scale(scale, scale);


        // Draw bitmaps
        canvas.drawBitmap(
                dial.bitmap,
                dial.offsetX,
                dial.offsetY,
                paint);

        // Each hand gets its own save and restore so its rotation never reaches the other hand or
        // the cap.
        canvas.save();
        // The pivot is (hourX, pivotY) while the bitmap is drawn at hourBaseX, so a subclass can
        // shift the bitmap around a fixed pivot.
        canvas.rotate(hourRotation, hourX, this.pivotY); // (Points) rotation
        canvas.drawBitmap(hourHand, hourBaseX, hourY, paint);

        canvas.restore();

        canvas.save();
        canvas.rotate(minuteRotation, this.minuteOffset, this.pivotY);
        canvas.drawBitmap(minuteHand, minuteX, minuteY, paint);

        canvas.restore();


        // Draw cover
        canvas.drawBitmap(
                cap.bitmap,
                cap.offsetX,
                cap.offsetY,
                paint);

        // Restore canvas
        canvas.restoreToCount(count);
    }

}
