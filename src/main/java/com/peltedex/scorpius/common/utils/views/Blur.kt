/*
 * Shrinks a bitmap to half size, blurs it with the RenderScript intrinsic blur, and returns that
 * new smaller bitmap.
 */
package com.peltedex.scorpius.common.utils.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object Blur {

    @Suppress("DEPRECATION")
    @SuppressLint("WrongConstant")
    @JvmOverloads
    fun apply(context: Context?, sentBitmap: Bitmap?, radius: Int = 10): Bitmap {
        // Integer halving drops odd pixels, so 1081×1921 becomes 540×960. A null sentBitmap throws
        // here, and a one-pixel side gives zero, which createScaledBitmap rejects.
        val bitmap = Bitmap.createScaledBitmap(sentBitmap!!, sentBitmap.width / 2, sentBitmap.height / 2, false)
        val renderScript = RenderScript.create(context)
        val input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        val output = Allocation.createTyped(renderScript, input.type)
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        // The intrinsic accepts radii above 0 and up to 25, so the default of 10 fits.
        script.setRadius(radius.toFloat())
        script.setInput(input)
        script.forEach(output)
        output.copyTo(bitmap)
        renderScript.destroy()
        return bitmap
    }
}
