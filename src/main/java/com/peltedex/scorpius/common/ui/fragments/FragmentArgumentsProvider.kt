/*
 * Returns the fragment's arguments bundle as a function value, throwing IllegalStateException when
 * the arguments are null.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
  override fun invoke(): Bundle {
    return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
