package randomsource

import platformrandom.FallbackRandom
import sdkinfo.BuildVersion

abstract class AbstractRandom {
    /**
     * Generates a random number in `[from, until)`.
     * Throws an [IllegalArgumentException] when [until] is less than or equal to [from].
     * The open end of the range (`until`) is never returned.
     *
     * @param from The inclusive lower bound of the range. The minimum possible result.
     * @param until The exclusive upper bound of the range.
     * @throws IllegalArgumentException When `from >= until`.
     */
    open fun doubleFromRange(
        from: Long,
        until: Long,
    ): Long {
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }
        // If the subtraction overflows, n comes out zero or negative, and the last branch handles
        // that.
        val n = until - from
        val result = if (n > 0) {
            if ((n and -n) == n) {  // n is a power of 2
                // A power of two has one set bit, so it sits in the low word, in the high word, or
                // is exactly 2^32 (nHigh == 1, nLow == 0).
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                when {
                    nLow != 0 -> {
                        // bitCount is log2(n): for n = 8, nLow has 28 leading zeros, so 3 bits
                        // give 0..7. The mask keeps nLow = 2^31 unsigned.
                        val bitCount = 31 - nLow.countLeadingZeroBits()
                        nextBits(bitCount).toLong() and 0xFFFFFFFF
                    }
                    // For n >= 2^33 the high word takes log2(n) - 32 random bits and the low word
                    // takes a full 32.
                    nHigh != 1 -> {
                        val bitCount = 31 - nHigh.countLeadingZeroBits()
                        (nextBits(bitCount).toLong() shl 32) + (nextInt().toLong() and 0xFFFFFFFF)
                    }
                    else /* nHigh == 1 && nLow == 0 */ -> nextInt().toLong() and 0xFFFFFFFF
                }
            }
            else {  // Not a power of 2 range size
                var v: Long
                var r: Long
                // Draws from the incomplete top block make n - 1 + r overflow and are redrawn, so
                // every residue is equally likely.
                do {
                    // Ensure positive long by unsigned right shift
                    val bits = nextLong() ushr 1
                    v = bits % n
                    r = bits - v
                } while (n - 1 + r < 0)
                v
            }
        } else {  // Non-positive range size
            // The range is wider than Long.MAX_VALUE, so raw longs are drawn and those outside
            // [from, until) are discarded, which keeps more than half of the draws.
            var r: Long
                do {
                    r = nextLong()
                } while (from > r || r >= until)  // Reject values outside range
            // r already lies in the range, so from is not added.
            return r
        }
        return from + result
    }


    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextLong(): Long

    companion object {
        // The thread-local source is used only when the SDK version is known and below 34
        val implementation: Ref = when {
            // This is evaluated once, when the companion is initialised.
            BuildVersion.sdkVersion.let { it != null && it < 34 } -> ThreadLocalRandomHolder()
            else -> FallbackRandom()
        }

    }
}
