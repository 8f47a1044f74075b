/*
 * Holds the min, center and max of one axis as ints. A min of -1 marks an axis that has not been
 * set yet.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.graph;

/**
 * A wrapper to messure the details of a single axis in a view
 */
public abstract class GraphAxisDetails {

    public static final int INVALID_VALUE = -1;

    private int mMin = INVALID_VALUE;
    private int mCenter = 0;
    private int mMax = INVALID_VALUE;

    public GraphAxisDetails() {

    }

    public GraphAxisDetails(int min, int center, int max) {
        this.setDetails(min, center, max);
    }

    public void setDetails(int min, int center, int max) {
        mMin = min;
        mCenter = center;
        mMax = max;
    }

    /**
     * Only mMin is tested. An axis whose real minimum is -1 also reads as uninitialised, and mMax
     * is never checked.
     */
    public boolean isInitialised() {
        return mMin != INVALID_VALUE;
    }

    public int getMin() {
        return mMin;
    }

    public int getCenter() {
        return mCenter;
    }

    public int getMax() {
        return mMax;
    }
}
