/*
 * Wraps a Kotlin function as an androidx Observer that passes each changed value to it. Equality
 * and hashing use the wrapped function, so two adapters around the same function compare equal.
 */
package com.peltedex.scorpius.headset.common.tour

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** An [Observer] wrapper that delegates to a [Function1]. */
internal class LifecycleObserverAdapter<T>(
    val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        if ((other is Observer<*>) && (other is FunctionAdapter))
            this.getFunctionDelegate() == other.getFunctionDelegate()
        else
            false

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()


    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
