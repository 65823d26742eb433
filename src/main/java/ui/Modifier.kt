package ui

/** Compose UI's Modifier, under the name the lowered code uses. */
typealias Modifier = androidx.compose.ui.Modifier

/** The empty modifier (Modifier's companion), as lowered code reads it. */
class EmptyModifier private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Modifier = androidx.compose.ui.Modifier
    }
}

/** Composer.materialize(modifier): the modifier a layout node is given, its composed parts resolved. */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier = materializeModifier(composer, modifier)

    @JvmStatic
    fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier =
        ui.materializeModifier(composer, modifier)
}
