/*
 * Pairs a Throwable with a coroutine context; every context operation is answered by the wrapped
 * delegate alone.
 */
package app.coroutines.pool

import kotlin.coroutines.CoroutineContext

class ExceptionContext(@JvmField val cause: Throwable, @JvmField val delegate: CoroutineContext) : CoroutineContext {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R) = delegate.fold(initial, operation)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = delegate[key]

    override fun minusKey(key: CoroutineContext.Key<*>) = delegate.minusKey(key)

    /**
     * Combining returns the delegate's result, so the cause does not survive plus or minusKey.
     */
    override fun plus(context: CoroutineContext): CoroutineContext = delegate.plus(context)

}
