/*
 * Wraps a one-argument function as a LiveData Observer and passes each onChanged value straight to
 * it.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
  public override fun getFunctionDelegate(): Function<*> = function

  public override fun onChanged(t: Any?): Unit = function.invoke(t)

  /**
   * Equal to any Observer that also implements FunctionAdapter and wraps an equal function, so
   * removing an observer built from the same function matches; hashCode uses the same delegate.
   */
  public override fun equals(other: Any?): Boolean {
    val _other = other as? Observer<*> ?: return false
    val _other_withAdapter = _other as? FunctionAdapter ?: return false
    return getFunctionDelegate() == _other_withAdapter.getFunctionDelegate()
  }

  public override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
