package com.alvalia.flight.calc;

public class Balance implements Cloneable {

    public Weight forward= new Weight();
    public Weight middle = new Weight();
    public Weight aft = new Weight();

    /**
     * Sums the moment each of the three Weights last stored.
     */
    public float getTotalMoment() {
        return forward.getMoment() + middle.getMoment() + aft.getMoment();
    }

    /**
     * Each Weight is copied, so the copy's stations change independently of this balance.
     */
    public Balance copyBalance() {
        Balance t;
        try {
            t = (Balance) super.clone();
            t.forward     = forward.copyWeight();
            t.middle      = middle.copyWeight();
            t.aft         = aft.copyWeight();
        } catch (CloneNotSupportedException e) {
            t = this;
        }
        return t;
    }

    @Override
    public Object clone() {
        return copyBalance();
    }
}
