package com.alvalia.dial.view;

/**
 * Rotary widget with a second animated rotation angle.
 */
public abstract class RotaryBase extends RotaryWidget {


    // Rotation angle range
    private final float maxAngle2;

    // Second rotation angle animation
    public final CircularAngle angle2;
    /**
     * angle2 shares the duration given for angle. Both advance in tick, angle first.
     */
    private final float minAngle2;


    /**
     * Constructor.
     * @param centerX
     * @param centerY
     * @param width
     * @param height
     * @param duration Rotation animation duration (ms)
     */
    public RotaryBase(int centerX, int centerY, int width,
                      int height, int duration, float minAngle, float maxAngle,
                      float minAngle2, float maxAngle2) {

        // Forward constructor
        super(centerX, centerY, width, height, duration, minAngle, maxAngle);


        // Save configuration
        this.minAngle2 = minAngle2;
        this.maxAngle2 = maxAngle2;

        // Create angle animation
        angle2 = new CircularAngle(duration, minAngle2, maxAngle2);
    }

    /**
     * Updates the state
     */
    @Override
    public void tick() {

        // Update base state
        super.tick();

        // Animate angle
        angle2.step();
    }


    /**
     * Sets rotation angle
     * @param newAngle the angle to set
     */
    public void setAngle2(float newAngle) {
        // Sets only the target. The second angle moves toward it on later ticks.
        this.angle2.setAngle(newAngle);
    }

    /**
     * @param inverted the inverted to set
     */
    public void setInverted2(boolean inverted) {
        this.angle2.setInverted(inverted);
    }

    /**
     * Sets both angles inverted.
     *
     * @param inverted the inverted to set
     */
    public void setInvertedAll(boolean inverted) {
        // Goes through setInverted so that a subclass override of it also applies. angle2 is set
        // directly.
        this.setInverted(inverted);
        this.angle2.setInverted(inverted);
    }


    /**
     * @return the angle
     */
    public float getAngle2() {
        // Wrapped or clamped value of the second angle.
        return angle2.getAngle();
    }


    /**
     * @return the inverted
     */
    public boolean isInverted2() {
        return angle2.isInverted();
    }

}
