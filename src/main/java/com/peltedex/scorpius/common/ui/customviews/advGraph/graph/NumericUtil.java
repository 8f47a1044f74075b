package com.peltedex.scorpius.common.ui.customviews.advGraph.graph;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A utility class to handle numeric manipulations on the {@link LinePoint}
 */
public class NumericUtil {

    private static final String TAG = "NumericUtil";

    /**
     * Rounds the float point values of the given float value
     * to 2 decimal places
     */
    public static float roundFloatToTwoDecimalPlaces(float x) {
        // Going through String uses the shortest decimal form, not the binary expansion. NaN or
        // Infinity makes BigDecimal throw NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(x));
        // DOWN truncates toward zero: 1.239 becomes 1.23 and -1.239 becomes -1.23.
        return bigDecimal.setScale(2, RoundingMode.DOWN).floatValue();
    }
}
