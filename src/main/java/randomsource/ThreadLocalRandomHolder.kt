/*
 * Supplies each thread its own java.util.Random, created on that thread's first read of
 * currentRandom.
 */
package randomsource

import java.util.Random

class ThreadLocalRandomHolder: Ref() {
    private val threadLocal = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
    override val currentRandom: Random get() = threadLocal.get()
}
