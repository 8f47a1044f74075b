/*
 * Returns the fragment's arguments Bundle on each invocation, and throws IllegalStateException
 * through error() when the fragment has none.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: error(
        "Fragment $fragment has null arguments")
}
