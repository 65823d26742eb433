package l1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import runtime.loweredAs

/** R8's name for Compose UI's ComposedModifierKt; only the members the code calls. */
object a_2 {
    /** materialize (materializeModifier on the JVM): the modifier with its composed parts made for [composer]. */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** composed(factory): [factory] is the lowered `Modifier.(Composer, Int) -> Modifier` that makes the modifier. */
    @JvmStatic
    fun b(modifier: Modifier, factory: Any): Modifier = modifier.composed(factory = loweredAs<@Composable Modifier.() -> Modifier>(factory))
}
