package com.velnetia.talbevan.view.addemployee.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData observer; equal when wrapping the same function.
class LambdaObserver2(private val function: (t:Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    /**
     * Equality compares the wrapped function, so two wrappers around the same function count as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                this.function == other.getFunctionDelegate()
    }

    /**
     * The hash comes from the function, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        return function.invoke(value)
    }

}
