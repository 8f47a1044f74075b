/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and passes each changed value to
 * that function.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<*, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hashCode both depend only on the wrapped function, so two adapters around the
     * same function count as the same observer.
     */
    override fun equals(obj: Any?): Boolean {
        return obj is Observer<*> && obj is FunctionAdapter && functionDelegate == obj.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        (function as Function1<in Any?, Unit>).invoke(value)
    }
}
