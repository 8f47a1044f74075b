/*
 * Adapts a (Any?) -> Unit function into a LiveData Observer whose equality and hash code follow
 * the wrapped function, so two adapters around the same function count as the same observer.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class VossPresetGraphFragmentObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value);
        }
        override fun equals(other: Any?): Boolean {
            // Only the function delegates are compared, so the other object must be both an
            // Observer and a FunctionAdapter.
            return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): kotlin.Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
