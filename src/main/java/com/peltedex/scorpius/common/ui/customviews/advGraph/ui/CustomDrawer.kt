/*
 * Holds a rectangle in pixels for subclasses to paint into. Callers set it from four edges, from a
 * Coordinates value, or horizontally only, and then pass a canvas to onDraw.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui

import android.graphics.Canvas

abstract class CustomDrawer {

    protected var mX = 0
    protected var mY = 0
    protected var mRight = 0
    protected var mBottom = 0

    fun setCoordinates(left: Int, top: Int, right: Int, bottom: Int) {
        mX = left
        mY = top
        mRight = right
        mBottom = bottom
    }

    /**
     * Leaves top and bottom as they were, so only the horizontal extent changes.
     */
    fun setCoordinatesX(left: Int, right: Int) {
        mX = left
        mRight = right
    }

    fun setCoordinates(coordinates: Coordinates) {
        mX = coordinates.mX
        mY = coordinates.mY
        mRight = coordinates.mRight
        mBottom = coordinates.mBottom
    }

    abstract fun onDraw(canvas: Canvas)

    class Coordinates(val mX: Int, val mY: Int, val mRight: Int, val mBottom: Int)
}
