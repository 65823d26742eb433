/*
 * Suspend callback that ignores its scope and calls c1_2.P0 with the stored c.
 */
package x

import kotlinx.coroutines.CoroutineScope

class b1_2(val c: c1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        c1_2.P0(c)
    }
}
