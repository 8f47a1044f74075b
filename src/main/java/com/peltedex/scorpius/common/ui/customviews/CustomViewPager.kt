/*
 * A ViewPager whose touch handling stays off until setSwipeable(true) is called. While it is off,
 * both touch callbacks return false, so swipes neither change the page nor get taken from child
 * views.
 */
package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {

    /**
     * Starts false, so pages change only from code unless swiping is turned on.
     */
    private var swipable: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipable) {
            super.onTouchEvent(event)
        } else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipable) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    fun setSwipeable(swippable: Boolean) {
        this.swipable = swippable
    }

}
