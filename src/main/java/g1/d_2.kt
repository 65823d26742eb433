@file:JvmName("ComposableLambdaImpls")

package g1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * R8's name for the Compose runtime's ComposableLambdaImpl (internal there), as lowered Kotlin code makes
 * one: `d_2(key, block, tracked)` is the runtime's composableLambdaInstance(key, tracked, block).
 */
fun d_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
