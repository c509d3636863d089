package com.alvalia.dial.view;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.alvalia.decoder.Controller;
import com.alvalia.flight.calc.AircraftState;
import com.alvalia.gapanel.screens.Refreshable;

/**
 * Touch handling for a rectangular area
 * around a center point.
 */
public abstract class TouchWidget implements Paintable, Refreshable {

    // Extents for fast contains operations
    private int width;
    private int height;
    /**
     * Halves use integer division. A width of 101 gives 50, so left is centerX - 50 while the
     * right edge is left + 101.
     */
    private int halfWidth;
    private int halfHeight;

    /**
     * Absolute top-left corner. contains is half-open: it includes left and top and excludes left
     * + width and top + height.
     */
    private int left;
    private int top;
    /**
     * Left and top relative to the center, that is, minus the half extents.
     */
    private int localLeft;
    private int localTop;


    /**
     * Previous pointer position. Each MOVE measures its deltas from here and then overwrites it.
     */
    private float lastX;
    private float lastY;
    private float currentX;
    private float currentY;

    // Center coordinates for horizontal and vertical layouts
    public int centerX;

    // Target listener
    protected Controller listener;
    public int centerY;

    /**
     * Which side of the center the DOWN landed on. The value stays fixed for the whole gesture.
     */
    private boolean pressedLeft;
    private boolean pressedAbove;

    /**
     * Counted down once per tick from idleLimit. isReady is true at 0.
     */
    private int idleTicks;

    private float downX = 0f;
    /**
     * The DOWN point, kept for the whole gesture. UP measures tap travel from here, not from the
     * last MOVE.
     */
    private float downY = 0f;

    private float deltaX = 0f;
    /**
     * Latest MOVE deltas. One of them may be negated after onDrag and onMoveFromLeft have seen it.
     */
    private float deltaY = 0f;
    /**
     * Set only by a DOWN inside the bounds. MOVE and UP are ignored while this is false.
     */
    private boolean touching = false;

    // Attributes
    private boolean enabled = false;

    // Settings
    private long longPressTimeout = ViewConfiguration.getLongPressTimeout();

    /**
     * Example: resetIdle makes isReady false for the next 60 tick calls.
     */
    private final int idleLimit = 60;

    /**
     * Constructor.
     * @param centerX the horizontal coordinate of this widget.
     * @param centerY the vertical coordinate of this widget.
     * @param width this widget's visually effective width.
     * @param height this widget's visually effective height.
     */
    public TouchWidget(int centerX, int centerY, int width, int height) {
        // No listener, so getListenerTarget returns null until setListener is called.
        this(centerX, centerY, width, height, null);
    }

    /**
     * Constructor.
     * @param centerX the horizontal coordinate of this widget.
     * @param centerY the vertical coordinate of this widget.
     * @param width this widget's visually effective width.
     * @param height this widget's visually effective height.
     * @param listener listener of this widget.
     */
    public TouchWidget(int centerX, int centerY, int width, int height, Controller listener) {

        // Assign extents and calculate layout
        setBounds(centerX, centerY, width, height);

        // Set listener reference
        setListener(listener);
    }

    /**
     * Applies a width to the layout.
     */
    private void layoutHorizontal() {

        // Left limit relative to center
        localLeft = -halfWidth;

        // Absolute left coordinate
        left = centerX - halfWidth;
    }

    /**
     * Applies the height to the layout.
     */
    private void layoutVertical() {

        // Top limit relative to center
        localTop = -halfHeight;

        // Absolute top coordinate
        top = centerY - halfHeight;
    }


    /**
     * Counts down the idle ticks.
     */
    public void tick() {

        // Update idle counter
        if(idleTicks > 0)
            idleTicks--;
    }

    /**
     * The hooks do nothing by default, and subclasses override the ones they need. deltaAngle is
     * in screen pixels, positive for clockwise motion around the center.
     */
    public void onRotate(float x, float y, float deltaAngle) { }


    /**
     * Receives raw deltas, before the side-based negation used for rotation.
     */
    public void onDrag(float x, float y, float deltaX, float deltaY) {
    }

    /**
     * Gets the DOWN coordinates cast to int, not the release point.
     */
    public void onTap(int x, int y) {
    }

    /**
     * Assigns position and extents to the widget.
     * @param centerX
     * @param centerY
     * @param width
     * @param height
     */
    public void setBounds(int centerX, int centerY, int width, int height) {
        // Each setter recomputes left or top. halfWidth is still 0 when setCenterX first runs in
        // the constructor, but setWidth recomputes left right after it.
        setCenterX(centerX);
        setCenterY(centerY);
        setWidth(width);
        setHeight(height);
    }


    /**
     * Sets the timeout for a long touch event.
     * @param timeout
     */
    public void setLongPressTimeout(long timeout) {
        // Compared in milliseconds against the event time minus the down time.
        longPressTimeout = timeout;
    }

    /**
     * Assigns the listener.
     * @param listener
     */
    public void setListener(Controller listener) {
        this.listener = listener;
    }

    /**
     * Checks if the coordinates are within
     * the rectangular bounds.
     * @param x
     * @param y
     * @return <b>true</b> if the coordinates are within the
     * rectangular bounds, <b>false</b> otherwise
     */
    public boolean contains(float x, float y) {

        // Input fast-check
        return (x >= left && x < (left + width)
                &&
                y >= top && y < (top + height));
    }


    /**
     * Processes a viewer touch event.
     * @param event MotionEvent passed by viewer onTouchEvent(MotionEvent)
     * @return <b>true</b> if the event was consumed
     */
    public boolean onTouch(MotionEvent event) {

        // Whether the event was consumed
        boolean consumed = false;

        // Identify event type
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // A new gesture ends any earlier one whose UP never came, e.g. a cancelled one
            touching = false;

            // Check bounds
            if(contains(event.getX(), event.getY())) {
                // Remember current position
                downX = event.getX();
                downY = event.getY();

                // Down event was seen
                touching = true;

                // Check press side relative to center
                pressedLeft = downX < centerX;
                // Decided once from the DOWN point. Every MOVE of the gesture uses it to choose
                // between onMoveFromLeft and onMoveFromRight.
                pressedAbove = downY < centerY;

                // Save current gesture last known position
                lastX = downX;
                lastY = downY;

                // Process the press event
                onPress(downX, downY);

                // Check if the event was consumed
                consumed = isEnabled();
            }

            // Move event (with finger pressed)
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // Proceed only if the last DOWN state was seen
            if(touching) {

                // Keep last position for second delta calculation
                currentX = event.getX();
                currentY = event.getY();

                // Calculate deltas
                deltaX = currentX - lastX;
                // Example: right of and below the center, moving down 5 px gives deltaAngle 5.
                // Left of the center, moving up 5 px also gives 5, so clockwise drags keep one
                // sign anywhere.
                deltaY = currentY - lastY;

                // Call listeners
                onDrag(currentX, currentY, deltaX, deltaY);

                // Chosen by the DOWN side, not the current position. A press left of the center
                // sends every MOVE to onMoveFromLeft, otherwise to onMoveFromRight.
                if(isPressedLeft())
                    onMoveFromLeft(currentX, currentY, deltaX, deltaY);
                else
                    onMoveFromRight(currentX, currentY, deltaX, deltaY);


                // Left of center inverts vertical motion
                if (currentX < centerX)
                    deltaY = -deltaY;

                // Above center inverts horizontal motion
                if (currentY < centerY)
                    deltaX = -deltaX;

                // Relay rotation event
                onRotate(currentX, currentY, deltaY - deltaX);

                // Save current gesture last known position
                // Next iteration will have new deltas
                lastX = currentX;
                // Updated after the rotation relay, so the next MOVE measures from here.
                lastY = currentY;

                // Check if the event was consumed
                consumed = isEnabled();
            }

            // Finger lifted from gesture area
        } else if(event.getAction() == MotionEvent.ACTION_UP) {

            // Accept event if a DOWN preceded this
            if(touching) {

                // Last DOWN was consumed
                touching = false;

                // Fire release event
                // NOTE: fires even if coordinates are out
                onRelease(event.getX(), event.getY());

                // See if finger is roughly placed still
                float dx = Math.abs(event.getX() - downX);
                // Both axes must stay under 15 px from the DOWN point. Larger travel fires neither
                // tap nor long press. Both report the DOWN point truncated to int.
                float dy = Math.abs(event.getY() - downY);

                // Filter bounces
                if(dx < 15.0f && dy < 15.0f) {

                    // Spell out the finger hold
                    final long pressInterval = event.getEventTime() - event.getDownTime();

                    // Check long press timeout
                    if(pressInterval < longPressTimeout)

                        // Regular click
                        onTap((int)downX, (int)downY);
                    else
                        // Call long press behaviuor
                        onLongPress((int)downX, (int)downY);
                }

                // Check if the event was consumed
                consumed = isEnabled();
            }
        }

        // The hooks run regardless of enabled. enabled only decides the return value, so a
        // disabled widget still reacts but lets the event pass on.
        return consumed;
    }

    /**
     * Called for every DOWN inside the bounds, before consumption is decided.
     */
    public void onPress(float x, float y) {

    }

    /**
     * Receives the MOVEs of gestures whose DOWN was left of the center. The rest go to
     * onMoveFromRight.
     */
    public void onMoveFromLeft(float x, float y, float dx, float dy) {

    }

    /**
     * Processes a long tap event.
     * @param x
     * @param y
     */
    public void onLongPress(int x, int y) {
    }

    /**
     * Processes a touch release event.
     * @param x
     * @param y
     */
    public void onRelease(float x, float y) {
    }


    /**
     * Receives the MOVEs of gestures whose DOWN was right of the center.
     * @param x
     * @param y
     */
    public void onMoveFromRight(float x, float y, float dx, float dy) {
    }


    /**
     * @param centerX the centerX to set.
     */
    public void setCenterX(int centerX) {
        // Recomputes left and localLeft at once, so contains uses the new position immediately.
        this.centerX = centerX;

        // Update horizontal layout
        layoutHorizontal();
    }


    /**
     * @param centerY the centerY to set
     */
    public void setCenterY(int centerY) {
        this.centerY = centerY;

        // Update vertical layout
        layoutVertical();
    }



    /**
     * Sets the enabled attribute.
     * @param enabled the enabled to set
     */
    public void setEnabled(boolean enabled) {
        // Widgets start disabled, so onTouch returns false until this is set to true.
        this.enabled = enabled;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(int width) {
        this.width = width;
        this.halfWidth = width / 2;

        // Update horizontal layout
        layoutHorizontal();
    }

    /**
     * @param height the height to set
     */
    public void setHeight(int height) {
        this.height = height;
        // Re-runs the vertical layout so that top follows the new height.
        this.halfHeight = height / 2;

        // Update vertical layout
        layoutVertical();
    }

    /**
     * Returns the listener's aircraft state.
     * @return AircraftState object, or null without a listener
     */
    public AircraftState getListenerTarget() {
        return listener != null ? listener.state : null;
    }



    /**
     * Returns centerX.
     * @return centerX horizontal coordinate of the center
     */
    public int getCenterX() {
        return centerX;
    }


    /**
     * Returns centerY.
     * @return centerY vertical coordinate of the center
     */
    public int getCenterY() {
        return centerY;
    }


    /**
     * @return the width
     */
    public int getWidth() {
        return width;
    }


    /**
     * @return the left
     */
    public int getLeft() {
        return left;
    }

    /**
     * @return the top
     */
    public int getTop() {
        return top;
    }

    /**
     * @return the height
     */
    public int getHeight() {
        return height;
    }

    /**
     * @return the enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Checks if the press started left of the center.
     * @return true if pressed left of the center, false otherwise
     */
    public boolean isPressedLeft() {
        return pressedLeft;
    }


    /**
     * Checks if idling has ended.
     * @return <b>true</b> if idling has ended, <b>false</b> otherwise
     */
    public boolean isReady() {
        // Also true before resetIdle is ever called, because idleTicks starts at 0.
        return idleTicks == 0;
    }

    /**
     * Starts idle counting.
     */
    public void resetIdle() {
        // Restarts the countdown even if one is already running.
        idleTicks = idleLimit;
    }

}
