/*
 * Wraps a Kotlin function as a LiveData Observer that hands each changed value to that function.
 * equals and hashCode compare the wrapped function, so two wrappers around one function match, for
 * example when removing an observer.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class VossStaticGraphFragmentObserver(private val function: Function1<Any?, Unit>):
        Observer<Any?>, FunctionAdapter {
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
                this.functionDelegate == other.functionDelegate
  }

  override fun getFunctionDelegate(): Function<*> =
    function

  override fun hashCode(): Int {
    return this.functionDelegate.hashCode()
  }

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
