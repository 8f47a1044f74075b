/*
 * Turns fling gestures on a view into left, right, top, or bottom swipe callbacks for subclasses
 * to override. onTouch feeds each event to a GestureDetector. Its listener picks each fling's
 * dominant axis and fires at most one hook, and by default the hooks do nothing.
 */
package com.peltedex.scorpius.common.listener

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class OnSwipeTouchListener(ctx: Context) : View.OnTouchListener {

    private val gestureDetector: GestureDetector

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true claims the down event, so the view keeps receiving the move and up events
         * a fling needs.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float,
                             velocityY: Float): Boolean {

            var result = false

            try {
                // A null first event makes e1!! throw, and the catch below turns that into a false
                // result.
                val diffY = e2.y - e1!!.y
                val diffX = e2.x - e1.x
                // The larger displacement picks the axis, and a tie goes to the vertical branch.
                // For example, diffX 150, diffY 40, and velocityX 300 pass both thresholds of 100,
                // and a positive diffX calls onSwipeRight.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }

                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    result = true
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            return result
        }
    }

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

}
