package com.alvalia.dial.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.common2.Range;

/**
 * Gauge bitmap generator. User supplies the bitmaps
 * to be rotated.
 */
public abstract class RotaryImage extends RotaryWidget {


    // Image objects
    protected CenteredBitmap dial;
    /**
     * dial and needle are always loaded. loadDial runs in the constructor before bounds and position
     * are assigned, so an override must not read them.
     */
    protected CenteredBitmap needle;
    /**
     * Stays null when coverResId is null. draw skips it then.
     */
    protected CenteredBitmap cap = null;

    // Paintable bounds configuration
    protected float scale = 1.0f;

    
    // Value conversion ranges       
    protected float rotation;
    /**
     * tick passes the animated angle through position, which is built from the angle and value
     * limits, and then clamps the result to [startValue..finalValue].
     */
    protected final Range bounds;
    private final LinearMap position;

    
    // Vertical offset of the rotated image
    private int offsetY = 0;

    
    // Image factory context
    private Context context;

    /**
     * Constructor for normal use.
     * @param context
     * @param centerX
     * @param centerY
     * @param targetWidth
     * @param targetHeight
     * @param imageWidth
     * @param duration
     * @param startAngle
     * @param endAngle
     * @param startValue
     * @param finalValue
     * @param dialResId
     * @param needleResId
     * @param coverResId
     */
    public RotaryImage(
            Context context,
            int centerX,
            int centerY,
            int targetWidth,
            int targetHeight,
            int imageWidth,
            int duration,
            float startAngle,
            float endAngle,
            float startValue,
            float finalValue,
            int dialResId,
            int needleResId,
            Integer coverResId) {

        // Forward constructor
        super(
                centerX,
                centerY,
                targetWidth,
                targetHeight,
                duration,
                startAngle,
                endAngle);

        // Save dependencies
        this.context = context;

        // Create bitmap objects
        needle = new CenteredBitmap(
                BitmapLoader.load(this.context, needleResId)
        );

        // Dial loading is separate,
        // can be overriden
        loadDial(dialResId);

        // Cover is optional
        if(coverResId != null)
            cap = new CenteredBitmap(
                    BitmapLoader.load(this.context, coverResId)
            );

        // Initialize range values
        bounds = new Range(startValue, finalValue);

        // Configure linear maps
        position = new LinearMap(
                startAngle,
                endAngle,
                startValue,
                finalValue
        );

        // Create coordinate scaling
        // Ratio of image width to target width
        if (imageWidth != targetWidth)
            scale = (float) imageWidth / targetWidth;
    }


    /**
     * Updates the rotary position
     */
    @Override
    public void tick() {

        // Animate rotation angle
        super.tick();

        // Calculate rotated needle
        rotation = bounds.clampFloat(
                position.mapForward(
                        getAngle())
        );
    }


    /**
     * Overridable dial image loading method.
     * @param dialResId
     */
    protected void loadDial(int dialResId) {

        // Create bitmap objects
        dial = new CenteredBitmap(
                BitmapLoader.load(this.context, dialResId)
        );
    }


    /**
     * Draws the dial and needle
     */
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
        if (scale != 1.0f)
            canvas.scale(scale, scale);

        // Draw dial to the rotary center
        dial.draw(canvas, paint);


        // The inner save confines the offset and rotation to the needle. The dial drawn before it
        // stays fixed at the center, and the cap drawn after the restore is neither shifted nor
        // turned.
        canvas.save();

        // A non-zero offset also moves the pivot of the needle to (0, offsetY), because the rotation
        // follows the translate.
        if (offsetY != 0) {

            // Translate Y offset
            canvas.translate(0, getOffsetY());
        }

        // Draw rotated needle below calculated offset
        canvas.rotate(rotation);
        // Rotation is in degrees, taken from the value computed in the last tick.
        needle.draw(canvas, paint);

        canvas.restore();


        // Draw cover
        if (cap != null)
            cap.draw(canvas, paint);

        // Restore canvas
        canvas.restore();
    }

    /**
     * @param offsetY the offsetY to set
     */
    public void setOffsetY(int offsetY) {
        // Read on every draw, so a change shows on the next frame.
        this.offsetY = offsetY;
    }


    /**
     * @return the offsetY
     */
    public int getOffsetY() {
        return offsetY;
    }
}
