package app.coroutines.pool

import kotlin.coroutines.Continuation

@PublishedApi
internal abstract class PoolSlot<F> {
    /**
     * Called under the pool lock; false makes acquire move on to the next slot.
     */
    abstract fun tryAcquire(pool: F): Boolean

    /**
     * Returns the continuations to resume once the slot is released.
     */
    abstract fun collectResumers(pool: F): Array<Continuation<Unit>?> // Note: called while holding the pool lock
}
