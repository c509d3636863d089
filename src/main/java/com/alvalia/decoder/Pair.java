/*
 * Holds two object references of any type in final public fields.
 */
package com.alvalia.decoder;

public class Pair
{
    public final Object first, second;
    public Pair(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }
}
