package app.coroutines.pool

import kotlin.coroutines.resume

@PublishedApi
internal abstract class ObjectPool<S : PoolSlot<ObjectPool<S>>> {
    var slots: Array<S?>? = null

    var usedCount: Int = 0
        private set

    // Index to start searching for a free slot.
    private var nextIndex: Int = 0

    /**
     * Runs under the pool lock and returns a slot whose tryAcquire succeeded, growing storage when
     * every slot is counted as used.
     */
    fun acquire(): S {
        return synchronized(this) {
            val slots = when (val current = this.slots) {
                null -> createSlots().also { this.slots = it }
                // Grow by x2 when every slot is in use
                else -> if (usedCount >= current.size) {
                    // For example, 8 used of 8 doubles to 16; the new entries are null and are
                    // created by the search loop.
                    current.copyOf(current.size * 2).also { this.slots = it }
                } else {
                    current
                }
            }
            var index = nextIndex
            var slot: S
            do {
                // Lazily create slots while searching
                slot = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
            } while (!slot.tryAcquire(this))
            nextIndex = index
            usedCount++
            slot
        }
    }

    /**
     * Resumers run after the lock is released, so resumed code can call acquire or release without
     * blocking on this pool's lock.
     */
    fun release(slot: S) {
        (synchronized (this) {
            usedCount--
            if (usedCount == 0) nextIndex = 0 // start searching from the start once the pool is empty
            slot.collectResumers(this)
        }).forEach { it?.resume(Unit) } // outside of the synchronized block
    }

    protected abstract fun createSlot(): S
    protected abstract fun createSlots(): Array<S?>
}
