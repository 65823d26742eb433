package g1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/** R8's name for the Compose runtime's ComposableLambdaKt; only the members the code calls. */
object e_2 {
    /** ComposableLambdaKt's lambdaKey (private there); lowered code reads it only to start the class. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmField
    val a: Any = androidx.compose.runtime.internal.lambdaKey

    /** rememberComposableLambda(key, tracked = true, block), with the lowered caller's composer. */
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): ComposableLambda = rememberComposableLambda(key, true, block, composer)
}
