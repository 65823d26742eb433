package g1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import runtime.loweredAs

/** R8's name for the Compose runtime's ComposableLambdaKt; only the members the code calls. */
object e_2 {
    private val remember: @Composable (Int, Any) -> ComposableLambda = { key, block -> rememberComposableLambda(key, true, block) }

    /** rememberComposableLambda(key, tracked = true, block), with the lowered caller's composer. */
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): ComposableLambda =
        loweredAs<(Int, Any, Composer, Int) -> ComposableLambda>(remember).invoke(key, block, composer, 0)
}
