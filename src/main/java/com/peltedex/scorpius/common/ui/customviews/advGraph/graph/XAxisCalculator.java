package com.peltedex.scorpius.common.ui.customviews.advGraph.graph;

import android.util.Log;

/***
 * This class calculate the x of an converted frequency value from the graph x axis. Conversely, it also 
 * calculates the frequency based on a given graph x axis value.
 */
public class XAxisCalculator extends AxisCalculator {

	private static final String TAG = "XAxisCalculator";
	
	/***
	 * Constructor 
	 * @param graphValues
	 * @param graphPoints
	 */
	public XAxisCalculator(GraphAxisDetails graphValues, GraphAxisDetails graphPoints) {
		super(graphValues, graphPoints);
		Log.i("XAxisCalc", "graph value max " + graphValues.getMax()
				+ " min is " + graphValues.getMin()  + " graph point max "
				+ graphPoints.getMax() + " min is " + graphPoints.getMin());
	}
	
	/***
	 * Calculates the point on the x axis from the given frequency value
	 * @param frequency
	 * @return the calculated x
	 */
	public int calculatePointX(float frequency) {
		return calculatePoint(frequency);
	}
	
	@Override
	public float calculateValue(int pointY) {
		ensureGraphDetailsInitialised();
		float percentage = frequencyPercentageFromX(pointY);
		float frequency = frequencyFromPercentage(percentage);
		Log.i(TAG, "xaxis point " + pointY + " percentage is " + percentage
				+ " frequency is " + frequency);
		return frequency;
	}

	@Override
	public int calculatePoint(float value) {
		ensureGraphDetailsInitialised();
		// The frequency axis is logarithmic, so equal ratios of frequency get equal widths. With
		// values 20 to 20000 (log 1.301 to 4.301, range 3), 200 maps to (2.301 - 1.301) / 3 * 100
		// = 33.3 percent.
		float percentage = percentageFromCenterFrequency(value);
		float x = frequencyXFromPercentage(percentage);
		Log.i(TAG, "xaxis point is " + x);
		// The cast truncates toward zero. For example, 499.9 becomes 499.
		return (int) x;
	}
	
	/***
	 * Get the x on the graph x axis based on the given percentage
	 * @param percentage
	 * @return the x value from the given percentage
	 */
	public float frequencyXFromPercentage(float percentage) {
		// The result is measured from the start of the point range, because the point minimum is
		// not added back. With points 0 to 1000, 50 percent gives 500.
		return (float) ((percentage / 100.0) * (mGraphPoints.getMax() - mGraphPoints.getMin()));
	}
	
	/***
	 * Get the percentage value of the given CENTER frequency value.
	 * <P>
	 * NOTE: This method can ONLY be called if the GRAPH VALUE's details have been specified.
	 * @param frequency
	 * @return the frequency percentage
	 * @see #ensureGraphDetailsInitialised()
	 */
	private float percentageFromCenterFrequency(float frequency) {
		double min = Math.log10(mGraphValues.getMin());
		double max = Math.log10(mGraphValues.getMax());
		double range = max - min;
		// The frequency and the value minimum must be positive. log10 of zero gives negative
		// infinity, and log10 of a negative number gives NaN. If max equals min, the range is zero
		// and the division gives infinity or NaN.
		return (float) ((Math.log10(frequency) - min) / range * 100);
	}
	
	/***
	 * Get the frequency value from the given percentage
	 * <P>
	 * NOTE: This method can ONLY be called if the graph details have been specified.
	 * @param percentage
	 * @return the frequency value from the given percentage
	 * @see #ensureGraphDetailsInitialised()
	 */
	public float frequencyFromPercentage(float percentage) {
		double min = Math.log10(mGraphValues.getMin());
		double max = Math.log10(mGraphValues.getMax());
		double range = max - min;
		// This is the inverse of percentageFromCenterFrequency. With values 20 to 20000, 33.3
		// percent gives 1.301 + 1 = 2.301, so the frequency is 10^2.301, about 200.
		double temp = min + (range / 100 * percentage);
		float frequency = (float) Math.pow(10d, temp);
		Log.i("XAxisCalculator", "graph value max " + mGraphValues.getMax()
				+ " min " + mGraphValues.getMin()  + " range" + range + " frequency " 
				+ frequency +  " percentage " + percentage + " log min is " + min
				+ " log max is " + max + " formula " + (range / 100 * percentage)
				+ " total " + temp);
		// Float rounding in pow, or a percentage outside 0 to 100, can land just past the ends.
		// Clamping keeps the result within the value range.
		if (frequency > mGraphValues.getMax()) {
			frequency = mGraphValues.getMax();
		}
		if (frequency < mGraphValues.getMin()) {
			frequency = mGraphValues.getMin();
		}
		return frequency;
	}
	
	/***
	 * Get the percentage of a point on the graph's x axis.
	 * @param xPoint
	 * @return the percentage
	 */
	public float frequencyPercentageFromX(float xPoint) {
		int graphMax = mGraphPoints.getMax();
		int graphMin = mGraphPoints.getMin();
		Log.i("XAxisCalculator", "graph point max is " + graphMax + " min is "
				+ graphMin + " x " + xPoint); 
		// The point range is subtracted as ints but divided as a float. If max equals min, the
		// result is infinity or NaN rather than an exception.
		return xPoint / (graphMax - graphMin) * 100;
	}
}
