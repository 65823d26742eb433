@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.internal

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.CompositionLocal

/** R8's name for Material 3's ColorSchemeKt: [a] is LocalColorScheme (internal there). */
object g1_2 {
    @JvmField
    val a: CompositionLocal<ColorScheme> = LocalColorScheme
}
