/*
 * Wraps a lambda as a LiveData Observer that passes each change on to it. Equality and hashing go
 * by the wrapped function, so two wrappers of the same lambda count as one observer.
 */
package ua.alrarel.pm.presentation.home.map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any other observer that is also a FunctionAdapter is compared by its delegate.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
