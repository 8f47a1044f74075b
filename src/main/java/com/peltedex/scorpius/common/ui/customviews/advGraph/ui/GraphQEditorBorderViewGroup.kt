/*
 * Shows a draggable vertical line with a dot inflated from a layout and reports the line's
 * position to a listener while it is dragged and when the drag ends. Dragging works only after
 * setMinAndMaxPoints, which fixes the dot's row and installs the touch listener with horizontal
 * bounds and a pinned vertical position. Positions outside this class are line centres in parent
 * coordinates. They are converted to the line's translation by subtracting its left or top offset
 * and half its size, and converted back by adding them.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.listener.AbstractMovableItemTouchListener

import timber.log.Timber

class GraphQEditorBorderViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var verticalLine: ImageView
    private var dotView: GraphQEditorDotView
    /**
     * Fixed row for the dot, set from minY; it stays 0 until setMinAndMaxPoints runs.
     */
    private var dotYPosition: Int = 0
    private var onLocationChangeListener: OnLocationChangeListener? = null
    private var borderTouchListener: GraphQEditorBorderTouchListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_group_graph_q_editor_border, this)

        verticalLine = findViewById(R.id.vertical_line)
        dotView = findViewById(R.id.dot_view)
    }

    /**
     * The bounds are converted to translation values because the listener works on translation.
     * The conversion reads the line's left, width and y, so it gives correct values only after
     * layout.
     */
    fun setMinAndMaxPoints(minX: Int, maxX: Int, minY: Int, maxY: Int) {
        dotYPosition = minY
        // Vertical movement is locked to the line's current position
        borderTouchListener = GraphQEditorBorderTouchListener(getAdjustedXValueForLine(minX.toFloat()).toInt(), getAdjustedXValueForLine(maxX.toFloat()).toInt(), verticalLine.y.toInt(), verticalLine.y.toInt())
        verticalLine.setOnTouchListener(borderTouchListener)
    }

    /**
     * x is the line's centre; y is ignored because the dot always sits on dotYPosition.
     */
    fun setLocation(x: Float, y: Float) {
        verticalLine.translationX = getAdjustedXValueForLine(x)
        dotView.setLocation(x, dotYPosition.toFloat())
    }

    private fun getAdjustedXValueForLine(x: Float): Float {
        // Turns a centre x into the translationX that puts the line there; with left 10, width 4
        // and x 50, this gives 50 - 10 - 2 = 38. The half width uses integer division.
        return x - verticalLine.left - verticalLine.width / 2
    }

    private fun getAdjustedYValueForLine(y: Float): Float {
        return y - verticalLine.top - verticalLine.height / 2
    }

    private fun getAdjustedBackXValueForLine(x: Float): Float {
        // Inverse of getAdjustedXValueForLine: with left 10, width 4 and translation 38, this
        // gives back 50.
        return x + verticalLine.left + verticalLine.width / 2
    }

    private fun getAdjustedBackYValueForLine(y: Float): Float {
        return y + verticalLine.top + verticalLine.height / 2
    }

    fun registerOnLocationChangedListener(onLocationChangeListener: OnLocationChangeListener) {
        this.onLocationChangeListener = onLocationChangeListener
    }

    interface OnLocationChangeListener {
        fun onLocationChanged(x: Int, y: Int, stoppedMoving: Boolean)
    }

    /**
     * Inner class so that it can use the outer conversions, the dot view and the registered
     * listener.
     */
    inner class GraphQEditorBorderTouchListener(val minX: Int, val maxX: Int, val minY: Int, val maxY: Int) : AbstractMovableItemTouchListener(minX, maxX, minY, maxY) {

        override fun onMoveTo(x: Float, y: Float) {
            onMove(x, y, false)
        }

        override fun onMoveComplete(x: Float, y: Float) {
            onMove(x, y, true)
        }

        /**
         * Converts the dragged translation back to centre coordinates, moves the dot along at its
         * fixed row and passes truncated ints to the listener; stoppedMoving is true only when
         * called from onMoveComplete.
         */
        fun onMove(x: Float, y: Float, stoppedMoving: Boolean) {
            val backX = getAdjustedBackXValueForLine(x)
            val backY = getAdjustedBackYValueForLine(y)
            Timber.d("OnMove => backX : %s ;;; backY : %s", backX.toString(), backY.toString())
            dotView.setLocation(backX, dotYPosition.toFloat())

            onLocationChangeListener?.onLocationChanged(backX.toInt(), backY.toInt(), stoppedMoving)
        }

        /**
         * Puts no extra limit on any position the base listener proposes.
         */
        override fun allowMoveToNewTranslationXandYValues(view: View, newTranslationX: Float, newTranslationY: Float): Boolean {
            return true
        }
    }

    companion object {
        private const val TAG = "GraphQEditorBorderViewGroup"
    }
}
