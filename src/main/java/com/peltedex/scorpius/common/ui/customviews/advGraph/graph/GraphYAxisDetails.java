package com.peltedex.scorpius.common.ui.customviews.advGraph.graph;

/**
 * A graph axis details to hold the chart details to the Y-axis only
 */
public class GraphYAxisDetails extends GraphAxisDetails {
    public GraphYAxisDetails() {
    }

    public GraphYAxisDetails(int min, int center, int max) {
        super(min, center, max);
    }

    /**
     * Y-named aliases that return the same fields as the base getters.
     */
    public int getMinY() {
        return getMin();
    }

    public int getCenterY() {
        return getCenter();
    }

    public int getMaxY() {
        return getMax();
    }
}
