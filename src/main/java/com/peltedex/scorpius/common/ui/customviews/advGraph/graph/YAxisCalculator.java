package com.peltedex.scorpius.common.ui.customviews.advGraph.graph;

/***
 * This class calculates the point of a converted y value on the graph y axis. Conversely, it also 
 * calculates the y axis value based on a given graph y axis point.
 */
public class YAxisCalculator extends AxisCalculator {

	private static final String TAG = "YAxisCalculator";
	
	/***
	 * Constructor 
	 * @param graphValues
	 * @param graphPoints
	 */
	public YAxisCalculator(GraphAxisDetails graphValues, GraphAxisDetails graphPoints) {
		super(graphValues, graphPoints);
	}

	/***
	 * Calculates the point on the y axis from the given value
	 * @param value
	 * @return the calculated y
	 */
	public int calculatePointY(float value) {
		// This delegates to the inherited calculatePoint, which this class does not override. The
		// y mapping is therefore whatever AxisCalculator provides.
		return calculatePoint(value);
	}
}
