package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** The runtime's composableLambda, which lowered code wraps its composable lambdas in. */
object ComposableLambdas {
    @JvmStatic
    fun create(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    /** The same lambda, in the argument order the paywall's content passes. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)

    /** The same lambda, in the argument order the screens' content passes (key, block, composer). */
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}

/** composableLambda(composer, key, block), as lowered code calls it from the lambdas package. */
fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = ComposableLambdas.create(composer, key, block)

/** rememberComposableLambda(key, block) with the caller's composer. */
fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    androidx.compose.runtime.internal.rememberComposableLambda(key, true, block, composer)
