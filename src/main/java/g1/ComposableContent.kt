package g1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** R8's name for the Compose runtime's ComposableLambdaImpl(key, tracked, block), built outside a composition. */
fun ComposableContent(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
