/*
 * Wraps a one-argument function as a LiveData Observer whose identity follows the wrapped function
 * rather than the wrapper instance.
 */
package com.peltedex.scorpius.common.ui.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to Observer<Any?> so it can be passed to LiveData.observe.
 */
internal class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any Observer that is also a FunctionAdapter with the same delegate, so two adapters
     * built around one function compare equal, for instance when an observer is looked up or
     * removed.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            !is Observer<*> -> false
            !is FunctionAdapter -> false
            else -> functionDelegate == other.functionDelegate
        }

    /**
     * Hashes the delegate so that hashCode stays consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
