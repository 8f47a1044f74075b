/*
 * Mutable pair of float coordinates held in public fields.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.graph;

/**
 * Point just limits to the X,Y plane point of it
 */
public class SimplePoint implements Cloneable {

    private static final String TAG = "SimplePoint";
    public float x;
    public float y;

    /**
     * A point made with no arguments starts at the origin.
     */
    public SimplePoint() {
        this(0, 0);
    }

    public SimplePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "SimplePoint [" + x + ", " + y + "]";
    }

    /**
     * Returns a new point with the same coordinates, so later changes to the copy leave the source
     * untouched.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return new SimplePoint(this.x, this.y);
    }
}
