package com.alvalia.flight.calc;

public class Weight extends Flags implements Cloneable {

    private float level;
    private float capacity;
    private float quantity;
    private float fuel;
    private boolean metric = false;

    public Weight copyWeight() {
        return (Weight) super.duplicate();
    }

    /**
     * The quantity follows level times capacity, and either setter recomputes it. For example,
     * level 0.5 with capacity 40 gives 20.
     */
    public void setLevel(float m) {
        level = m;
        setQuantity(capacity * level);
    }

    public float getLevel() {
        return level;
    }

    public void setCapacity(float a) {
        capacity = a;
        setQuantity(level  * capacity);
    }

    public float getQuantity() {
        return quantity;
    }

    /**
     * Stores the quantity directly. A later setLevel or setCapacity replaces it with level times
     * capacity.
     */
    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    @Override
    public Object clone() {
        return copyWeight();
    }

    public void setFuel(float fuel) {
        this.fuel = fuel;
        if(metric){
            setQuantity(fuel / 6.71f);
        }else{
            setQuantity(fuel / 6.01f);
        }
    }

    @Override
    public Flags duplicate() {
        return copyWeight();
    }
}
