package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

/** The empty modifier (Modifier's companion), under the name the components' lowered code reads it by. */
val Modifiers: Modifier = androidx.compose.ui.Modifier

/** Compose UI's ComposedModifierKt; only the members the code calls. */
object ComposedModifiers {
    /** composer.materialize(modifier): the modifier a layout node is given, its composed parts made. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
