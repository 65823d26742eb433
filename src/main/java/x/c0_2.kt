package x

import kotlinx.coroutines.coroutineScope

// Shared press handler for two node types; [b] selects which one [g] is.
class c0_2(val g: j_2, val b: Int) : suspend (z.h1, r1.c_2) -> Unit {
    suspend fun a(scope: z.h1, position: Long) {
        // When b is 0, g is cast to d0_2; any other value casts it to i0_2.
        val node: j_2 = when (b) {
            0 -> g as d0_2
            else -> g as i0_2
        }
        // Nothing happens unless v is true and r is non-null.
        if (node.v) {
            val r = node.r
            if (r != null) {
                coroutineScope(d_2(scope, position, r, node))
            }
        }
    }

    override suspend fun invoke(scope: z.h1, position: r1.c_2) {
        a(scope, position.a)
    }
}
