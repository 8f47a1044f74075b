package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row that slides sideways to uncover the action views behind it. The last child is the
 * row itself; the children before it lie underneath. A swipe past a third of the actions' width
 * opens the row (onOpen), a swipe back closes it (onClose). The row opens to the left, or to the
 * right once setRTLItem is called.
 */
class AstroSwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears the row open (direction LEFT or RIGHT) and close. */
    interface SwipeActionsListener {
        fun onOpen(direction: Int, isContinuous: Boolean)
        fun onClose()
    }

    private var listener: SwipeActionsListener? = null
    private var swipeEnabled = true
    private var rtl = false
    private var downX = 0f
    private var startTranslation = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setOnActionsListener(listener: SwipeActionsListener?) {
        this.listener = listener
    }

    /** A row that cannot be swiped is closed at once. */
    fun setEnabledSwipe(enabled: Boolean) {
        swipeEnabled = enabled
        if (!enabled) close()
    }

    /** Makes the row open to the right, for right-to-left layouts. */
    fun setRTLItem() {
        rtl = true
    }

    private fun row() = if (childCount > 0) getChildAt(childCount - 1) else null

    /** How far the row moves to uncover the actions: the widest view behind it, or a third of the row. */
    private fun openDistance(): Float {
        var w = 0
        for (i in 0 until childCount - 1) w = maxOf(w, getChildAt(i).width)
        return (if (w in 1 until width) w else width / 3).toFloat()
    }

    fun close() {
        val r = row() ?: return
        if (r.translationX != 0f) {
            r.translationX = 0f
            listener?.onClose()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startTranslation = row()?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r = row()
        if (!swipeEnabled || r == null) return super.onTouchEvent(event)
        val distance = openDistance()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startTranslation = r.translationX
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val t = startTranslation + event.x - downX
                r.translationX = if (rtl) t.coerceIn(0f, distance) else t.coerceIn(-distance, 0f)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (abs(r.translationX) > distance / 3) {
                    r.translationX = if (rtl) distance else -distance
                    listener?.onOpen(if (rtl) RIGHT else LEFT, false)
                } else {
                    close()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /** The row was swiped to the left, uncovering the actions on the right. */
        const val LEFT = 1

        /** The row was swiped to the right, uncovering the actions on the left. */
        const val RIGHT = 2
    }
}
