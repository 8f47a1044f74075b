/*
 * A NestedScrollView whose bottom fading edge is always suppressed; its three standard
 * constructors pass straight through to the parent.
 */
package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView : NestedScrollView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : super(context)


    /**
     * A strength of 0 means no bottom fade is drawn.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }
}
