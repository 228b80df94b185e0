/*
 * Walks from first toward last by step and stops once it has returned the value equal to last.
 */
package util.ranges

import java.util.NoSuchElementException
import kotlin.collections.IntIterator

/**
 * An iterator over a progression of values of type `Int`.
 *
 */
class IntProgressionIterator(first: Int, last: Int, step: Int) : IntIterator() {
    val finalElement = last
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    val step = step
    var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // For 1, 3, step 1 it returns 1, 2, 3; an empty progression starts at last with hasNext
        // false, so the first call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
