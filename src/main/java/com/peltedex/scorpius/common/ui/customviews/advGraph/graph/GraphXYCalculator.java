/*
 * Wraps two axis converters, both built once from the same GraphDetails, and sends each X or Y
 * conversion to the matching axis.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.graph;

public class GraphXYCalculator {

    private static final String TAG = "GraphXYCalculator";
    private XAxisCalculator mXAxisCalculator;
    private YAxisCalculator mYAxisCalculator;

    /**
     * The value and point ranges are read here only, so the calculators use whichever axis objects
     * GraphDetails returns at construction time.
     */
    public GraphXYCalculator(GraphDetails graphDetails) {
        mXAxisCalculator = new XAxisCalculator(graphDetails.getGraphXValues(), graphDetails.getGraphXPoints());
        mYAxisCalculator = new YAxisCalculator(graphDetails.getGraphYValues(), graphDetails.getGraphYPoints());
    }

    public float calculateXValue(final int pointX) {
        return mXAxisCalculator.calculateValue(pointX);
    }

    public int calculatePointX(final float value) {
        return mXAxisCalculator.calculatePointX(value);
    }

    public float calculateYValue(final int pointY) {
        return mYAxisCalculator.calculateValue(pointY);
    }

    public int calculatePointY(final float value) {
        return mYAxisCalculator.calculatePointY(value);
    }

    /**
     * True only when both axes are initialised. Checking this before converting avoids the
     * exception thrown by an uninitialised axis.
     */
    public boolean isInitialized() {
        return mXAxisCalculator.isInitialized() && mYAxisCalculator.isInitialized();
    }
}
