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

    // app members (CS)

    /**
     * A click handler that runs [onClick] (R8 merged the composables' `{ onClick() }` lambdas into one class, [kind]
     * telling which), stored in the composer's current slot.
     */
    @JvmStatic
    fun rememberAction(onClick: () -> Unit, kind: Int, composer: Composer): () -> Unit {
        val action = { onClick() }
        composer.updateRememberedValue(action)
        return action
    }

    /** The same handler as [rememberAction], as the rows' clickable builds it. */
    @JvmStatic
    fun rememberClick(onClick: () -> Unit, kind: Int, composer: Composer): () -> Unit = rememberAction(onClick, kind, composer)

    /**
     * A style's font size in sp ([size]), packed; the group [key] it opens around building the style is closed by the
     * caller ([typography] is the theme's, checked non-null as [name]).
     */
    @JvmStatic
    fun fontSizeColor(typography: Any?, name: String, composer: Composer, key: Int, size: Int): Long {
        checkNotNull(typography) { name }
        composer.startReplaceGroup(key)
        return units.TextUnits.sp(size)
    }
}
