package com.peltedex.scorpius.common.ui.customviews.advGraph.graph;

/**
 * A graph axis details to hold the chart details to the X-axis only
 */
public class GraphXAxisDetails extends GraphAxisDetails {
    public GraphXAxisDetails() {
    }

    public GraphXAxisDetails(int min, int center, int max) {
        super(min, center, max);
    }

    /**
     * X-named aliases that return the same fields as the base getters.
     */
    public int getMinX() {
        return getMin();
    }

    public int getCenterX() {
        return getCenter();
    }

    public int getMaxX() {
        return getMax();
    }
}
