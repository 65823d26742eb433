package runtime

import androidx.compose.runtime.CompositionLocalMap

/**
 * The Compose runtime's ComposerImpl (internal there) as ScreenLambda's lowered bodies cast their
 * composer to it: runtime.ComposerImpl's members and two more. The build marks the runtime's
 * ComposerImpl as implementing this interface (build/ComposeBridges.java), so the cast holds.
 */
interface CompositionComposer : ComposerImpl {
    /** skipping */
    fun isSkipping(): Boolean = skipping

    /** currentCompositionLocalMap */
    fun currentLocals(): CompositionLocalMap = currentCompositionLocalMap
}

/** Composer.Empty, the value of a slot that holds nothing yet. */
object ComposerCompanion {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

/** The runtime's Recomposer. */
typealias RecomposerCore = androidx.compose.runtime.Recomposer

/** The Recomposer's state (ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork). */
typealias RecomposerState = androidx.compose.runtime.Recomposer.State

/** The runtime's own errors. */
object RuntimeErrors {
    /** composeRuntimeError (internal there): an IllegalStateException the runtime raises. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun composeError(message: String): Nothing = androidx.compose.runtime.composeRuntimeError(message)
}
