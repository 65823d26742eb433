/*
 * Zero-argument function that returns true on every call, shared through the ALWAYS_TRUE
 * singleton.
 */
package animation.transition

import kotlin.jvm.internal.Lambda

class AlwaysTrueLambda(arg: Int) : Lambda<Boolean>(arg), Function0<Boolean> {
    companion object {
        @JvmField
        val ALWAYS_TRUE = AlwaysTrueLambda(0)
    }

    override fun invoke() = true

}
