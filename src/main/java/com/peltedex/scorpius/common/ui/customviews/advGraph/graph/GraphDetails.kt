/*
 * Computes pixel geometry for a graph view and the rectangles used to draw its horizontal and
 * vertical lines. The constructor reads line widths, top and bottom spacing and x edge values from
 * resources, and picks the microphone edge dimens when isMicrophoneVoss is true. It also sets
 * graphYValues to the gain range from EQReference. graphXPoints and graphYPoints start empty and
 * are filled by reevaluateValues from the view's size, padding and margins. The coordinate getters
 * therefore give meaningful results only after that call has run on a laid-out view.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.graph

import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.CustomDrawer
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphView

class GraphDetails(resources: Resources, isMicrophoneVoss: Boolean = false) {

    var graphHeight: Int = 0
        private set
    var graphWidth: Int = 0
        private set
    var viewContentWidth: Int = 0
        private set
    /**
     * View height minus padding and margins; the decorator rectangle and both vertical-line
     * methods use it as the full drawable height.
     */
    private var mViewContentHeight: Int = 0
    var graphContentHeight: Int = 0
        private set
    /**
     * Stays at -1 until reevaluateValues copies the view's left padding.
     */
    var paddingLeft: Int = -1
        private set
    private var mPaddingTop: Int = 0
    private val mGraphVerticalLineWidth: Int
    private val mGraphHorizontalLineWidth: Int
    /**
     * Fixed at 14 pixels in init; reevaluateValues trims it off the right end of the x pixel
     * range.
     */
    val xBorderMargin: Int
    private var mGraphTopSpace: Int
    private val mGraphBottomSpace: Int
    var centerY: Int = 0
        private set
    var graphXPoints: GraphXAxisDetails
    var graphYPoints: GraphYAxisDetails
    var graphXValues: GraphXAxisDetails
    var graphYValues: GraphYAxisDetails
    var xLeftEdge: Float
    var xRightEdge: Float

    /**
     * A band of mGraphHorizontalLineWidth centred on graphYPoints.centerY across the content
     * width. Because of integer halving, a width of 3 gives top c-1 and bottom c+1, a band 2
     * pixels tall.
     */
    val horizontalLineCoordinates: CustomDrawer.Coordinates
        get() {
            val left = paddingLeft
            val top = graphYPoints.centerY - mGraphHorizontalLineWidth / 2
            val right = paddingLeft + viewContentWidth
            val bottom = graphYPoints.centerY + mGraphHorizontalLineWidth / 2
            return CustomDrawer.Coordinates(left, top, right, bottom)
        }

    /**
     * Starts at graphYPoints.minY, below the top space, yet extends down by the whole padded
     * content height.
     */
    val horizontalDecoratorLinesCoordinates: CustomDrawer.Coordinates
        get() {
            val left = paddingLeft
            val top = graphYPoints.minY
            val right = paddingLeft + viewContentWidth
            val bottom = graphYPoints.minY + mViewContentHeight
            return CustomDrawer.Coordinates(left, top, right, bottom)
        }


    init {
        xBorderMargin = 14

        mGraphVerticalLineWidth = resources.getDimensionPixelSize(R.dimen.graph_vertical_line_width)
        mGraphHorizontalLineWidth = resources.getDimensionPixelSize(R.dimen.graph_horizontal_line_width)
        mGraphTopSpace = resources.getDimensionPixelSize(R.dimen.graph_top_space)
        mGraphBottomSpace = resources.getDimensionPixelSize(R.dimen.graph_bottom_space)
        // One TypedValue is reused for every lookup, and each getValue overwrites it, so xLeftEdge
        // must be read before the right-edge lookup.
        val value = TypedValue()
        if (isMicrophoneVoss) {
            resources.getValue(R.dimen.graph_left_edge_x_checkUI_microphone, value, true)
        } else {
            resources.getValue(R.dimen.graph_left_edge_x_checkUI, value, true)
        }
        xLeftEdge = value.float
        resources.getValue(R.dimen.graph_right_edge_x_checkUI, value, true)

        if (isMicrophoneVoss) {
            resources.getValue(R.dimen.graph_right_edge_x_checkUI_microphone, value, true)
        } else {
            resources.getValue(R.dimen.graph_right_edge_x_checkUI, value, true)
        }
        xRightEdge = value.float
        graphXValues = GraphXAxisDetails(xLeftEdge.toInt(), ((xRightEdge - xLeftEdge) / 2).toInt(), xRightEdge.toInt())
        graphXPoints = GraphXAxisDetails()
        // The vertical value range runs from MIN_GAIN (-6) to MAX_GAIN (6), with the middle taken
        // from an integer resource.
        graphYValues = GraphYAxisDetails(EQReference.MIN_GAIN, resources.getInteger(R.integer.graph_middle_y), EQReference.MAX_GAIN)
        graphYPoints = GraphYAxisDetails()
    }

    /**
     * Reads size and padding from the view, plus margins only when its layoutParams are
     * MarginLayoutParams (otherwise 0). Example: width 1000, left and right padding 20, left and
     * right margins 10 gives viewContentWidth 940, centerX 20+470+10 = 500 and maxX 1000-20-10-14
     * = 956.
     */
    fun reevaluateValues(graphView: GraphView) {
        graphWidth = graphView.width
        graphHeight = graphView.height

        paddingLeft = graphView.paddingLeft

        mPaddingTop = graphView.paddingTop
        val paddingRight = graphView.paddingRight
        val paddingBottom = graphView.paddingBottom

        val lpRight = if (graphView.layoutParams is ViewGroup.MarginLayoutParams) (graphView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin else 0
        val lpLeft = if (graphView.layoutParams is ViewGroup.MarginLayoutParams) (graphView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin else 0
        val lpTop = if (graphView.layoutParams is ViewGroup.MarginLayoutParams) (graphView.layoutParams as ViewGroup.MarginLayoutParams).topMargin else 0
        val lpBottom = if (graphView.layoutParams is ViewGroup.MarginLayoutParams) (graphView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin else 0

        viewContentWidth = graphWidth - paddingLeft - paddingRight - lpRight - lpLeft

        mViewContentHeight = graphHeight - mPaddingTop - paddingBottom - lpTop - lpBottom

        graphContentHeight = mViewContentHeight - mGraphTopSpace - mGraphBottomSpace - lpTop - lpBottom
        Log.println(Log.DEBUG, "GraphDetails", "viewContentWidth => $viewContentWidth")
        Log.println(Log.DEBUG, "GraphDetails", "mViewContentHeight => $mViewContentHeight")
        Log.println(Log.DEBUG, "GraphDetails", "graphContentHeight => $graphContentHeight")
        val minX = paddingLeft

        var centerX = paddingLeft + viewContentWidth / 2
        centerX += lpLeft

        var maxX = graphWidth - paddingRight
        maxX -= lpRight
        maxX -= xBorderMargin
        graphXPoints.setDetails(minX, centerX, maxX)

        // Example: height 600, top and bottom padding 10, no margins, top space 30 and bottom
        // space 20 give mViewContentHeight 580 and graphContentHeight 530. Then minY is 40,
        // centerY is 10+30+265 = 305 and maxY is 600-10-20 = 570, so centerY is the midpoint of
        // minY and maxY.
        var minY = mPaddingTop
        minY += mGraphTopSpace
        minY += lpTop

        centerY = mPaddingTop + mGraphTopSpace + lpBottom + (graphContentHeight / 2)

        var maxY = graphHeight - paddingBottom - mGraphBottomSpace
        maxY -= lpBottom

        Log.println(Log.DEBUG, "GraphDetails", "minY => $minY")
        Log.println(Log.DEBUG, "GraphDetails", "center => $centerY")
        Log.println(Log.DEBUG, "GraphDetails", "maxY => $maxY")

        graphYPoints.setDetails(minY, centerY, maxY)
    }

    fun onViewValuesChanged(graphView: GraphView) {
        reevaluateValues(graphView)
    }

    /**
     * Returns a line rectangle one line-width wide, spanning the content height from the top
     * padding. The spacing is viewContentWidth / 12.5, since left equals paddingLeft when it is
     * computed. isFirst keeps left at paddingLeft and isLastLine sets it to viewContentWidth.
     * Other factors use spacing times factor plus per-factor shifts, measured from 0 rather than
     * from paddingLeft.
     */
    fun getVerticalLineCoordinates(isFirst: Boolean, factor: Int, useSpaceOnLeftOrRight: Boolean, isLastLine: Boolean): CustomDrawer.Coordinates {
        var left = paddingLeft
        val distanceBetweenVerticleLines = (paddingLeft + viewContentWidth - left).toDouble() / 12.5
        val space = (distanceBetweenVerticleLines / 3).toInt()
        val smallSpace = (distanceBetweenVerticleLines / 4).toInt()
        if (isFirst) {
        } else if (isLastLine) {
            left = viewContentWidth
        } else
            when (factor) {
                // With viewContentWidth 940, spacing is 75.2, space 25 and smallSpace 18. Factor 1
                // gives 57, factor 2 gives 125, factor 4 gives 300+7 = 307, and factor 3, which
                // has no case, gives 225.
                1 -> left = (distanceBetweenVerticleLines * factor).toInt() - smallSpace
                2 -> left = (distanceBetweenVerticleLines * factor).toInt() - space
                4 -> left = (distanceBetweenVerticleLines * factor).toInt() + (space - smallSpace)
                5 -> left = (distanceBetweenVerticleLines * factor).toInt() - (space - smallSpace)
                6 -> left = (distanceBetweenVerticleLines * factor).toInt() - smallSpace
                8 -> left = (distanceBetweenVerticleLines * factor).toInt() + smallSpace
                10 -> left = (distanceBetweenVerticleLines * factor).toInt() - (space - smallSpace)
                11 -> left = (distanceBetweenVerticleLines * factor).toInt() + (space - smallSpace)
                else -> left = (distanceBetweenVerticleLines * factor).toInt()
            }

        val top = mPaddingTop
        val right = left + mGraphVerticalLineWidth
        val bottom = mPaddingTop + mViewContentHeight

        return CustomDrawer.Coordinates(left, top, right, bottom)
    }


    /**
     * Uses the same scheme with spacing viewContentWidth / 10.5, smallSpace as spacing / 8, and
     * fixed pixel nudges for some factors. With viewContentWidth 940, spacing is about 89.5, space
     * 29 and smallSpace 11, so factor 2 gives 179+18-10 = 187 and factor 3 gives 268-20 = 248.
     */
    fun getVerticalLineMicrophoneCoordinates(isFirst: Boolean, factor: Int, useSpaceOnLeftOrRight: Boolean, isLastLine: Boolean): CustomDrawer.Coordinates {
        var left = paddingLeft
        val distanceBetweenVerticleLines = (paddingLeft + viewContentWidth - left).toDouble() / 10.5
        val space = (distanceBetweenVerticleLines / 3).toInt()
        val smallSpace = (distanceBetweenVerticleLines / 8).toInt()
        if (isFirst) {
        } else if (isLastLine) {
            left = viewContentWidth
        } else
            when (factor) {
                1 -> left = (distanceBetweenVerticleLines * factor).toInt() - smallSpace
                2 -> left = (distanceBetweenVerticleLines * factor).toInt() + (space - smallSpace) - 10
                3 -> left = (distanceBetweenVerticleLines * factor).toInt() - 20
                4 -> left = (distanceBetweenVerticleLines * factor).toInt() - smallSpace - 20
                5 -> left = (distanceBetweenVerticleLines * factor).toInt() - smallSpace + 25
                6 -> left = (distanceBetweenVerticleLines * factor).toInt() + smallSpace + 30
                8 -> left = (distanceBetweenVerticleLines * factor).toInt() + smallSpace - 30
                9 -> left = (distanceBetweenVerticleLines * factor).toInt() + (space - smallSpace)
                else -> left = (distanceBetweenVerticleLines * factor).toInt()
            }

        val top = mPaddingTop
        val right = left + mGraphVerticalLineWidth
        val bottom = mPaddingTop + mViewContentHeight

        return CustomDrawer.Coordinates(left, top, right, bottom)
    }

    /**
     * Only stores the new spacing; graphContentHeight, minY, centerY and maxY reflect it after the
     * next reevaluateValues call.
     */
    fun setGraphTopSpace(mGraphTopSpace: Int) {
        this.mGraphTopSpace = mGraphTopSpace
    }


    companion object {

        private val TAG = "GraphDetails"
    }
}
