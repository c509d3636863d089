package com.alvalia.flight.calc;

public class Balance implements Cloneable {

    public Weight leftMain= new Weight();
    public Weight center = new Weight();
    public Weight rightMain = new Weight();

    /**
     * Sums the quantity (US gal) each of the three tanks last stored.
     */
    public float getTotalQuantity() {
        return leftMain.getQuantity() + center.getQuantity() + rightMain.getQuantity();
    }

    /**
     * Each Weight is copied, so the copy's tanks change independently of this balance.
     */
    public Balance copyBalance() {
        Balance t;
        try {
            t = (Balance) super.clone();
            t.leftMain     = leftMain.copyWeight();
            t.center      = center.copyWeight();
            t.rightMain         = rightMain.copyWeight();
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
