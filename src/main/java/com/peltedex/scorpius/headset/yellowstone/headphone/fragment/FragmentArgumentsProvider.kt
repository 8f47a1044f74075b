/*
 * Supplies a fragment's arguments Bundle as a function, failing with IllegalStateException when
 * the fragment has no arguments set.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
