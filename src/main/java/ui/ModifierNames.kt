@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

/** Compose UI's Alignment, which places a size in a space. */
typealias Aligner = androidx.compose.ui.Alignment

/** Compose UI's ComposedModifier (internal there): a modifier made by a composable factory. */
typealias ComposedModifier = androidx.compose.ui.ComposedModifier

/** Compose UI's Modifier.Element. */
typealias ModifierElement = androidx.compose.ui.Modifier.Element

/** The empty modifier (Modifier's companion), under the name the components' lowered code reads it by. */
val Modifiers: Modifier = androidx.compose.ui.Modifier

/** Compose UI's ComposedModifierKt; only the members the code calls. */
object ComposedModifiers {
    /** composer.materialize(modifier): the modifier a layout node is given, its composed parts made. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
