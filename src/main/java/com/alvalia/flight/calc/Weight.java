package com.alvalia.flight.calc;

public class Weight extends Flags implements Cloneable {

    private float mass;
    private float arm;
    private float moment;
    private float fuel;
    private boolean metric = false;

    public Weight copyWeight() {
        return (Weight) super.duplicate();
    }

    /**
     * The moment follows mass times arm, and either setter recomputes it. For example, mass 100
     * with arm 2.5 gives 250.
     */
    public void setMass(float m) {
        mass = m;
        setMoment(arm * mass);
    }

    public float getMass() {
        return mass;
    }

    public void setArm(float a) {
        arm = a;
        setMoment(mass  * arm);
    }

    public float getMoment() {
        return moment;
    }

    /**
     * Stores the moment directly. A later setMass or setArm replaces it with mass times arm.
     */
    public void setMoment(float moment) {
        this.moment = moment;
    }

    @Override
    public Object clone() {
        return copyWeight();
    }

    public void setFuel(float fuel) {
        this.fuel = fuel;
        if(metric){
            setMoment(fuel / 6.71f);
        }else{
            setMoment(fuel / 6.01f);
        }
    }

    @Override
    public Flags duplicate() {
        return copyWeight();
    }
}
