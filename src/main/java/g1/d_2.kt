package g1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * R8's name for the Compose runtime's ComposableLambdaImpl (internal and final there), as lowered code
 * makes one: `d_2(key, block, tracked)`. It is the runtime's own ComposableLambdaImpl made outside a
 * composition (as [ComposableContent] makes it), under a name Java code can build too.
 */
open class d_2(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)
