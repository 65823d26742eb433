@file:JvmName("ComposerCalls")

package app.datausage2

import androidx.compose.runtime.Composer

/** skipping, under the name this package's lowered code calls it by (as in d_2's package). */
fun Composer.isSkipping(): Boolean = skipping

/** The end of a group, as this package's lowered code calls it: a node's end or a replaceable group's. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
