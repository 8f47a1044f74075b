/*
 * A clickable text span that opens redirectURI through an ACTION_VIEW intent when tapped. It draws
 * its text in the given typeface, with a resource color picked by accessibilityMode and no
 * underline. updateDrawState hands off to applyCustomTypeFace, which also fakes any bold or italic
 * that the old typeface had and tf lacks.
 */
package com.peltedex.scorpius.common.ui.customviews

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.peltedex.scorpius.R

class CustomTypefaceSpan(private val newType: Typeface, private val redirectURI: Uri, val context: Context, private val accessibilityMode: Boolean) : ClickableSpan() {

    override fun onClick(view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, redirectURI)
        context?.startActivity(browserIntent)
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle: Int
        val old = paint.typeface
        oldStyle = old?.style ?: 0
        // These are the style bits set in the old typeface but not in tf. For example, an old
        // BOLD_ITALIC (3) with tf ITALIC (2) gives 3 and ~2 = 1, so only bold is faked.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        if (accessibilityMode) {
            paint.color = context.resources.getColor(R.color.color_text_cyan)
        } else {
            paint.color = context.resources.getColor(R.color.color_text_blue_bold)
        }
        paint.isUnderlineText = false
        paint.typeface = tf
    }
}
