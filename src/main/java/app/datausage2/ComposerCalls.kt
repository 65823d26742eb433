@file:JvmName("ComposerCalls")

package app.datausage2

import androidx.compose.runtime.Composer

/** skipping, under the name this package's lowered code calls it by (as in d_2's package). */
fun Composer.isSkipping(): Boolean = skipping
