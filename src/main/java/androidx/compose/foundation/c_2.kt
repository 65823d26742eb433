package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** R8's name for a Compose foundation modifier chain; only the member the code calls. */
object c_2 {
    /** [modifier] (none: a new chain) then [other]; the app-usage screen's full-size content. */
    @JvmStatic
    fun a(modifier: Modifier?, other: Modifier, @Suppress("UNUSED_PARAMETER") enabled: Boolean): Modifier =
        (modifier ?: Modifier).then(other)
}
