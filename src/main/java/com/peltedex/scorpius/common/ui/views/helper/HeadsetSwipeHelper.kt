/*
 * The constructor attaches the helper to the list. While a row is being swiped, onChildDraw asks
 * the subclass for that side's buttons, keeps them, stops the row at their total width and draws
 * them under it; each button records where it was drawn and for which row. onSwiped records the
 * row left open. While a row is open, the list's touches go to a gesture detector: a confirmed tap
 * is offered to the buttons, then the row is put back by having the adapter rebind it.
 */
package com.peltedex.scorpius.common.ui.views.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.util.TypedValue
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Swiping a row of the list sideways uncovers the buttons the subclass gives for that row and
 * side (instantiateUnderlayButton); a tap on a button calls its listener with the row's position,
 * a tap elsewhere puts the row back. Creating the helper attaches it to the list.
 */
abstract class HeadsetSwipeHelper(context: Context, private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /** Called with the row's adapter position when its button is tapped. */
    fun interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }

    /** A button drawn under a swiped row: a coloured box with its text. */
    class UnderlayButton(
        private val text: String,
        @Suppress("unused") private val imageResId: Int,
        private val color: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        /**
         * Set by draw; until a button is drawn its onClick returns false.
         */
        private var pos = -1
        private var clickRegion: RectF? = null

        fun onClick(x: Float, y: Float): Boolean {
            val region = clickRegion ?: return false
            if (!region.contains(x, y)) return false
            clickListener.onClick(pos)
            return true
        }

        internal fun draw(canvas: Canvas, rect: RectF, pos: Int, textSize: Float) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = color
            canvas.drawRect(rect, paint)
            paint.color = Color.WHITE
            paint.textSize = textSize
            paint.textAlign = Paint.Align.CENTER
            // Moves the baseline by half the text's ascent and descent, which centres the text
            // vertically in the box.
            canvas.drawText(text, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
            // The box is in the list's coordinates, as are the taps on the list.
            clickRegion = rect
            this.pos = pos
        }
    }

    /**
     * Each button is 90dp wide.
     */
    private val buttonWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, context.resources.displayMetrics)
    private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
    /**
     * Replaced on each swipe draw, so it holds the buttons of the side drawn last; the swipe
     * threshold reads it too.
     */
    private var buttons: MutableList<UnderlayButton> = ArrayList()
    /**
     * -1 means no row is held open.
     */
    private var swipedPos = -1
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Only the first button under the tap handles it; the row is put back whether or not
            // one did.
            buttons.firstOrNull { it.onClick(e.x, e.y) }
            recoverSwipedItem()
            return true
        }
    })

    init {
        attachSwipe()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachSwipe() {
        recyclerView.setOnTouchListener { _, event ->
            if (swipedPos >= 0) gestureDetector.onTouchEvent(event)
            false
        }
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    /**
     * Fills underlayButtons with the buttons for the row swiped to the left (isLeft) or the right.
     */
    abstract fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>,
        isLeft: Boolean
    )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.bindingAdapterPosition
        // Swiping a different row puts the open one back first.
        if (swipedPos != pos) recoverSwipedItem()
        swipedPos = pos
    }

    /** A row is swiped once it has moved past the width of its buttons. */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float =
        if (buttons.isEmpty()) 0.5f else min(0.9f, buttons.size * buttonWidth / max(1, viewHolder.itemView.width))

    /**
     * Ten times the default speed, so a quick fling seldom counts as a swipe without the row
     * having moved past the threshold.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = defaultValue * 10

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var translationX = dX
        val pos = viewHolder.bindingAdapterPosition
        // Buttons are drawn only during a swipe, once the row has moved and while it still has an
        // adapter position.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0f && pos >= 0) {
            val isLeft = dX < 0
            val list: MutableList<UnderlayButton> = ArrayList()
            instantiateUnderlayButton(viewHolder, list, isLeft)
            buttons = list
            val width = list.size * buttonWidth
            // With two 90dp buttons at density 2 the limit is 360px: dX -500 is held at -360.
            translationX = if (isLeft) max(dX, -width) else min(dX, width)
            val item = viewHolder.itemView
            // A left swipe uncovers the space from the row's moved right edge; a right swipe
            // uncovers it from the row's left edge.
            var x = if (isLeft) item.right + translationX else item.left.toFloat()
            for (button in list) {
                // The uncovered width is shared equally, so the buttons widen as the row slides:
                // two buttons at translation -200 are 100px each.
                button.draw(c, RectF(x, item.top.toFloat(), x + abs(translationX) / list.size, item.bottom.toFloat()), pos, textSize)
                x += abs(translationX) / list.size
            }
        }
        // The clamped translation is passed on, so the row never slides past its buttons.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun recoverSwipedItem() {
        val pos = swipedPos
        swipedPos = -1
        // Rebinding the row redraws it at rest.
        if (pos >= 0) recyclerView.adapter?.notifyItemChanged(pos)
    }
}
