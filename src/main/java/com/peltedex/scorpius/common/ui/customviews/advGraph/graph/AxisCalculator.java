/*
 * Converts between a chart value and a pixel position along one axis by linear interpolation
 * between two GraphAxisDetails ranges. One range holds values and the other holds points. Both
 * conversions need both ranges to be initialised first, or they throw IllegalStateException. The
 * value maximum maps to the point minimum, so larger values sit nearer the low pixel end.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.graph;

import android.util.Log;

/**
 *
 * A calculator class for a single graph axis
 * <br>
 * Can calculate chart point position on the axis based on the given
 * chart value or vice versa
 */
public class AxisCalculator {

    private static final String TAG = "AxisCalculator";
    /**
     * Value range of the axis. Its max is the anchor that both conversions measure from.
     */
    protected GraphAxisDetails mGraphValues;
    protected GraphAxisDetails mGraphPoints;

    public AxisCalculator(GraphAxisDetails graphValues, GraphAxisDetails graphPoints) {
        mGraphValues = graphValues;
        mGraphPoints = graphPoints;
    }

    private double getValueRange() {
        Log.println(Log.INFO,TAG, "mGraphValues => " + mGraphValues.toString());
        return mGraphValues.getMax() - mGraphValues.getMin();
    }

    private double getPointRange() {
        Log.println(Log.INFO,TAG, "mGraphPoints => " + mGraphPoints.toString());
        return mGraphPoints.getMax() - mGraphPoints.getMin();
    }

    /**
     * Maps a pixel back to a value. For values 0..10 over points 100..300 the section height is
     * 20, so point 220 gives 10 - (220-100)/20 = 4. Any point of 35 or less is first forced to 0,
     * so point 30 gives 10 - (0-100)/20 = 15.
     */
    public float calculateValue(int point) {
        ensureGraphDetailsInitialised();
        if(point==35 || point < 35)
            point = 0;

        return (float) (mGraphValues.getMax() -
                (point - mGraphPoints.getMin()) / getSectionHeight());
    }

    /**
     * Inverse of calculateValue, rounded to the nearest pixel. With the same ranges, value 4 gives
     * 100 + (10-4)*20 = 220.
     */
    public int calculatePoint(float value) {
        ensureGraphDetailsInitialised();
        android.util.Log.println(android.util.Log.DEBUG,TAG, "value => " + value);
        android.util.Log.println(android.util.Log.DEBUG,TAG, "mGraphPoints Min => " + Math.round(mGraphPoints.getMin()));
        android.util.Log.println(android.util.Log.DEBUG,TAG, "mGraphValues Max => " + (mGraphValues.getMax() - value));
        android.util.Log.println(android.util.Log.DEBUG,TAG, "getSectionHeight => " + getSectionHeight());

        return (int) Math.round(mGraphPoints.getMin() + (mGraphValues.getMax() - value) * getSectionHeight());
    }

    /**
     * Pixels per value unit. These are doubles, so a zero value range gives infinity or NaN here
     * instead of an exception.
     */
    protected double getSectionHeight() {
        return getPointRange() / getValueRange();
    }

    /**
     * Checks if the {@link GraphAxisDetails} was successfully initialises with the view's details
     */
    public void ensureGraphDetailsInitialised() {
        if (!mGraphPoints.isInitialised() || !mGraphValues.isInitialised()) {
            throw new IllegalStateException("GraphAxisDetails are not yet initialised");
        }
    }

    public boolean isInitialized() {
        return mGraphPoints.isInitialised() && mGraphValues.isInitialised();
    }
}
