package com.alvalia.dial.view;

/**
 * Adds a third animated angle, angle3, with its own limits but the same duration. It ticks after
 * angle and angle2.
 */
public abstract class Pointer extends RotaryBase {

    // Third rotation angle animation
    public final CircularAngle angle3;

    // Rotation angle range
    private final float minAngle3;
    private final float maxAngle3;

    public Pointer(int centerX, int centerY, int width, int height,
                   int duration, float minAngle, float maxAngle,
                   float minAngle2, float maxAngle2, float minAngle3, float maxAngle3) {
        // Forward constructor
        super(centerX, centerY, width, height, duration, minAngle, maxAngle,
                minAngle2, maxAngle2);

        // Save configuration
        this.minAngle3 = minAngle3;
        this.maxAngle3 = maxAngle3;

        // Create angle animation
        angle3 = new CircularAngle(duration, minAngle3, maxAngle3);
    }


    /**
     * Updates the state
     */
    @Override
    public void tick() {

        // Update base state
        super.tick();

        // Animate angle
        angle3.step();
    }


    /**
     * Sets rotation angle
     * @param newAngle the angle to set
     */
    public void setAngle3(float newAngle) {
        // Sets the target of angle3. The angle moves toward it on later ticks.
        this.angle3.setAngle(newAngle);
    }

    /**
     * Sets all angles inverted.
     * @param inverted the state to set
     */
    @Override
    public void setInvertedAll(boolean inverted) {
        // Covers all three angles. The base version covers only the first two.
        this.setInverted(inverted);
        this.setInverted2(inverted);
        this.angle3.setInverted(inverted);
    }

    /**
     * @return the angle
     */
    public float getAngle3() {
        // Wrapped or clamped value of the third angle.
        return angle3.getAngle();
    }
}
