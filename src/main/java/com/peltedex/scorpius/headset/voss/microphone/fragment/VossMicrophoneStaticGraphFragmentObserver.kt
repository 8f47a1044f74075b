/*
 * Wraps a Kotlin function so it can be registered as a LiveData Observer, passing each value from
 * onChanged to it.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a lambda to [Observer]; equality and hash code follow the wrapped lambda.
 */
internal class VossMicrophoneStaticGraphFragmentObserver<T>(private val function: Function1<T,
    Unit>) : Observer<T>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(t: T) {
    function.invoke(t)
  }

  override fun equals(other: Any?): Boolean {
    // Both interfaces are required, so two wrappers around the same lambda compare equal, and an
    // observer lookup by equality can find the first wrapper through a second one.
    if (other is Observer<*> && other is FunctionAdapter) {
      return this.getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  /**
   * The hash comes from the same delegate, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
