@file:JvmName("ComposableLambdaImpls")

package g1

import androidx.compose.runtime.internal.ComposableLambda

/**
 * R8's name for the Compose runtime's ComposableLambdaImpl (internal there), as lowered Kotlin code makes
 * one: `d_2(key, block, tracked)`, the same call as [ComposableContent].
 */
fun d_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = ComposableContent(key, block, tracked)
