/*
 * Defines a closed Int range with step 1 on top of IntProgression; the suppression lets the file
 * reach standard-library members that would otherwise be invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.ranges

/**
 * A range of values of type `Int`.
 */
class IntRange(
        start: Int,
        end: Int
) : IntProgression(start, end, 1) {

    fun contains(value: Int): Boolean = first <= value && value <= last
    override fun isEmpty(): Boolean = first > last

    /**
     * Every empty range equals every other and hashes to -1; otherwise 1..3 hashes to 31 * 1 + 3 =
     * 34.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)
    override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * first + last

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * An empty range of values of type `Int`.
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
