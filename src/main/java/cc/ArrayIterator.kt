/*
 * Walks an array front to back with a cursor that points at the next element to return; removal is
 * always refused.
 */
package cc

/**
 * An [Iterator] that iterates over the array.
 */
internal class ArrayIterator<T>(private val array: Array<T>) : MutableIterator<T>, kotlin.jvm.internal.markers.KMappedMarker {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T =
            try {
                array[index++]
            }
            catch (e: ArrayIndexOutOfBoundsException) {
                // The failed read has already advanced the cursor, so stepping back keeps it at
                // array.size and hasNext stays false.
                index--
                throw NoSuchElementException(e.message)
            }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
