package com.peltedex.scorpius.headset.voss.microphone.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer]; two adapters are equal when they wrap the same function.
 */
private class VossMicrophoneAddCustomPresetGraphFragmentObserver<T>(
  private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
  /**
   * Any Observer that is also a FunctionAdapter with an equal delegate compares equal, even if it
   * is another class.
   */
  override fun equals(other: Any?): Boolean =
    if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Hashes the same delegate that equals compares, so equal adapters share a hash.
   */
  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: T) {
    function.invoke(value)
  }
}
