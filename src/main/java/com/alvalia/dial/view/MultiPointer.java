package com.alvalia.dial.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.common2.Range;

/**
 * A three-hand dial. The hour hand follows angle, the minute hand follows angle2 and the second
 * hand follows angle3. Each is mapped to degrees and clamped before drawing.
 */
public abstract class MultiPointer extends Pointer {

    // Image objects
    protected final CenteredBitmap dial;
    protected final CenteredBitmap hourHand;

    protected final CenteredBitmap minuteHand;
    protected final CenteredBitmap secondHand;

    /**
     * Null unless coverResId is given. draw skips it then.
     */
    protected CenteredBitmap cap = null;


    // Paintable bounds configuration
    protected float scale = 1.0f;

    // Value conversion ranges
    protected float hourAngle;
    private final Range hourBounds;
    private final LinearMap hourMap;
    protected float minuteAngle;
    private final Range minuteBounds;
    private final LinearMap minuteMap;

    protected float secondAngle;
    private final Range secondBounds;
    private final LinearMap secondMap;

    /**
     * Per-hand pivot offsets from the dial center. The constructor zeroes them and setOffsets
     * changes them.
     */
    protected int hourX;
    protected int hourY;

    protected int minuteX;
    protected int minuteY;

    protected int secondX;
    protected int secondY;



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
     * @param minAngle2
     * @param maxAngle2
     * @param minAngle3
     * @param maxAngle3
     * @param hourMinimum
     * @param hourMaximum
     * @param minuteMinimum
     * @param minuteMaximum
     * @param secondMinimum
     * @param secondMaximum
     * @param dialResId
     * @param hourHandResId
     * @param minuteHandResId
     * @param secondHandResId
     * @param coverResId
     */
    public MultiPointer(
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
            float minAngle3,
            float maxAngle3,
            float hourMinimum,
            float hourMaximum,
            float minuteMinimum,
            float minuteMaximum,
            float secondMinimum,
            float secondMaximum,
            int dialResId,
            int hourHandResId,
            int minuteHandResId,
            int secondHandResId,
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
                maxAngle2,
                minAngle3,
                maxAngle3
        );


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

        secondHand = new CenteredBitmap(
                BitmapLoader.load(context, secondHandResId)
        );


        // Initialize range
        hourBounds = new Range(hourMinimum, hourMaximum);

        // Maps the first angle's limits onto the hour value range.
        hourMap = new LinearMap(
                minAngle,
                maxAngle,
                hourMinimum,
                hourMaximum
        );

        minuteBounds = new Range(minuteMinimum, minuteMaximum);

        // Maps the limits of angle2 onto the minute value range; secondMap does the same for angle3.
        minuteMap = new LinearMap(
                minAngle2,
                maxAngle2,
                minuteMinimum,
                minuteMaximum
        );

        secondBounds = new Range(secondMinimum, secondMaximum);

        secondMap = new LinearMap(
                minAngle3,
                maxAngle3,
                secondMinimum,
                secondMaximum
        );

        // Create coordinate scaling
        // Ratio of image width to target width
        if (imageWidth != targetWidth)
            scale = (float) imageWidth / targetWidth;

        // Every hand turns about the dial center until setOffsets is called.
        setOffsets(
                0, // hourX
                0, // hourY
                0, // minuteX
                0, // minuteY
                0, // secondX
                0  // secondY
        );

    }

    @Override
    public void tick() {
        // Advances angle, angle2 and angle3 before they are mapped.
        super.tick();

        // Make the angles match the function
        hourAngle = hourBounds.clampFloat(
                hourMap.mapForward(angle.getAngle())
        );

        minuteAngle = minuteBounds.clampFloat(
                minuteMap.mapForward(angle2.getAngle())
        );

        secondAngle = secondBounds.clampFloat(
                secondMap.mapForward(angle3.getAngle())
        );
    }


    /**
     * Offsets are read on every draw, so a call shows on the next frame. They apply after the
     * scale transform, so they are multiplied by scale on screen.
     */
    public void setOffsets(
            int hourX,
            int hourY,
            int minuteX,
            int minuteY,
            int secondX,
            int secondY) {

        this.hourX = hourX;
        this.minuteX = minuteX;
        this.secondX = secondX;

        this.hourY = hourY;
        this.minuteY = minuteY;
        this.secondY = secondY;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {

        // Save canvas center
        canvas.save();

        // Translate to our position
        canvas.translate(
                getCenterX(),
                getCenterY()
        );

        // Scale the coordinates
        if(scale != 1.0f)
            canvas.scale(scale, scale);


        // Draw bitmaps to the canvas center
        dial.draw(canvas, paint);

        // Second hand
        canvas.save();
        // Translating before rotating makes the hand turn about its own offset point rather than
        // about the dial center.
        canvas.translate(secondX, secondY);
        canvas.rotate(secondAngle);
        // Drawn first, so the minute and hour hands cover it.
        secondHand.draw(canvas, paint);

        canvas.restore();

        // Minute hand
        canvas.save();
        canvas.translate(minuteX, minuteY);
        canvas.rotate(minuteAngle);
        minuteHand.draw(canvas, paint);

        canvas.restore();

        // Hour hand
        canvas.save();
        canvas.translate(hourX, hourY);
        canvas.rotate(hourAngle);
        // The hour hand is drawn last among the hands, so it lies on top. Only the cap goes above
        // it.
        hourHand.draw(canvas, paint);

        canvas.restore();


        // Draw cover
        if(cap != null)
            cap.draw(canvas, paint);

        // Matches the first save. All inner saves are already restored.
        canvas.restore();

    }

}
