/*
 * Suspend callback that ignores its scope and calls c.a with the stored d.
 */
package x

import kotlinx.coroutines.CoroutineScope

class b_2(val c: b0.m_2, val d: b0.i_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        c.a(d)
    }
}
