/*
 * Draws two horizontal bars from one drawable resource, one from the left edge to an inner left
 * coordinate and one from an inner right coordinate to the right edge, with a gap between them.
 * setLeftAndRightCoordinates must run before either setCoordinates method, because both
 * force-unwrap the inner coordinates.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import com.peltedex.scorpius.R

class GraphQEditorHorizontalLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val leftLine: CustomDrawable by lazy {
        CustomDrawable(context, R.drawable.graph_q_editor_background)
    }

    private var leftLineRightCoordinate: Int? = null

    private val rightLine: CustomDrawable by lazy {
        CustomDrawable(context, R.drawable.graph_q_editor_background)
    }

    private var rightLineLeftCoordinate: Int? = null

    private val lineWidth: Int by lazy {
        resources.getDimensionPixelSize(R.dimen._2sdp)
    }

    fun setCoordinates(left: Int, top: Int, right: Int, bottom: Int) {
        // Widens the band by half the line width on each side; with width 4, top 100 and bottom
        // 100, the bars span 98 to 102.
        leftLine.setCoordinates(left, top - (lineWidth / 2), leftLineRightCoordinate!!, bottom + (lineWidth / 2))
        rightLine.setCoordinates(rightLineLeftCoordinate!!, top - (lineWidth / 2), right, bottom + (lineWidth / 2))
    }

    fun setCoordinatesX(left: Int, right: Int) {
        leftLine.setCoordinatesX(left, leftLineRightCoordinate!!)
        rightLine.setCoordinatesX(rightLineLeftCoordinate!!, right)
    }

    fun setLeftAndRightCoordinates(left: Int, right: Int) {
        leftLineRightCoordinate = left
        rightLineLeftCoordinate = right
    }

    /**
     * The setters do not invalidate the view, so new coordinates appear only on the next redraw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        leftLine.onDraw(canvas)
        rightLine.onDraw(canvas)
    }
}
