package com.peltedex.scorpius.common.ui.callback

/**
 * Implementers react once, after a blur pass on a view finishes.
 */
interface OnBlurCompleteListener {

    /**
     * interface method for the listener when the blur effect on an imageview or view is complete
     **/
    fun onBlurComplete()
}
