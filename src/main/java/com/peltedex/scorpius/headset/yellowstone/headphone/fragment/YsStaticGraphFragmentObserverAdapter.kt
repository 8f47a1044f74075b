/*
 * Each value that onChanged receives is passed straight to the wrapped function. Because equals
 * and hashCode both use the delegate, two adapters around one function match whenever observers
 * are compared with equals.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer]; equality follows the wrapped function. */
internal class YsStaticGraphFragmentObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?): Unit {
    function(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean =
      if (other is Observer<*> && other is FunctionAdapter)
        /**
         * Only another Observer that is also a FunctionAdapter can compare equal. Anything else
         * gives false.
         */
        getFunctionDelegate() == other.getFunctionDelegate()
      else false

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
