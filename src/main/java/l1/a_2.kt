package l1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** R8's name for Compose UI's ComposedModifierKt; only the members the code calls. */
object a_2 {
    /** materialize (materializeModifier on the JVM): the modifier with its composed parts made for [composer]. */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
