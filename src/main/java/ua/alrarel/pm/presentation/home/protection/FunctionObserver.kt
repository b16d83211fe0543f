/*
 * Wraps a plain function as a LiveData Observer. Through FunctionAdapter it exposes that function,
 * so two wrappers around the same function compare as equal and give the same hash.
 */
package ua.alrarel.pm.presentation.home.protection

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality requires the other object to be both an Observer and a FunctionAdapter, and
        // then rests only on the wrapped functions' own equals.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The hash comes from the function, which keeps it consistent with equals.
     */
    override fun hashCode() = function.hashCode()

}
