/*
 * Wraps a one-argument function as an Observer and passes each onChanged value straight to it,
 * with equality and hashing tied to that function.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Bridges a typed function with a [Observer].
 */
private class ObserverFunctionAdapter(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

  /**
   * Two adapters around the same function compare equal, which matches the hashCode below.
   */
  public override fun equals(other: Any?): Boolean =
      (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)

  public override fun getFunctionDelegate(): Function<*> =
    function

  public override fun hashCode(): Int = functionDelegate.hashCode()

  public override fun onChanged(value: Any?): Unit = function.invoke(value)
}
