// Stand-in for kotlin-stdlib's internal default platform Random (FallbackThreadLocalRandom), which
// platform.SuppressionHelper.random() returns; it hands each draw on to kotlin.random.Random.Default.
package random

import kotlin.random.Random

class DefaultRandom : Random() {
    override fun nextBits(bitCount: Int): Int = Random.Default.nextBits(bitCount)
}
