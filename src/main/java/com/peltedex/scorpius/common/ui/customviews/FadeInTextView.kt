/*
 * A text view that plays the fade_in animation once when it is built and again on every setText
 * call. handleAttrs loads the animation object and later calls reuse it. startAnimation is
 * guarded, so calls that arrive during the superclass constructor are skipped.
 */
package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.peltedex.scorpius.R

class FadeInTextView : AppCompatTextView {
    private var fadeInAnimation: Animation? = null
    private val view: View

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        view = rootView
        handleAttrs(attrs)

    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
        // Loads the animation if setText runs before handleAttrs has set it.
        when (fadeInAnimation) {
            null -> fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        }
        startAnimation(fadeInAnimation!!)
    }

    // setText may run from the super constructor before view is assigned
    override fun startAnimation(animation: Animation) {
        if (view != null) {
            super.startAnimation(animation)
        }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        startAnimation(fadeInAnimation!!)
    }


}
