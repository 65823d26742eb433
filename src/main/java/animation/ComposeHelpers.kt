package animation

import androidx.compose.foundation.interaction.MutableInteractionSource
import runtime.Composer

/** Remembered values that lowered code builds and stores (library members; the app's own are marked below). */
object ComposeHelpers {
    /** remember { MutableInteractionSource() }'s new value, stored in the composer's current slot. */
    @JvmStatic
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}
