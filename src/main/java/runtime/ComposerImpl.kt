package runtime

import androidx.compose.runtime.CompositionLocalMap

/**
 * The Compose runtime's ComposerImpl (internal there), which lowered code casts its composer to and calls with the
 * Composer's own member names. The build marks the runtime's ComposerImpl as implementing this interface
 * (build/ComposeBridges.java), so the cast holds for the live composer. Only the calls Composer lacks are here; the
 * short names R8 gives its members are [y0.s_2]'s.
 */
interface ComposerImpl : y0.s_2 {
    /** The end of a node's group (endNode()) when [isNode], else of a replace group (endReplaceGroup()). */
    fun end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

    /** The same end of a node's or a replace group, under the name other lowered code gives it. */
    fun endGroup(isNode: Boolean) = end(isNode)

    /** currentCompositionLocalMap, called as a function. */
    fun currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
}

/** The runtime's Applier, which a layout node needs in its composer. */
typealias Applier = androidx.compose.runtime.Applier<*>

/** The runtime's State. */
typealias State<T> = androidx.compose.runtime.State<T>

/** DisposableEffect(key, effect), called from lowered code with its composer. */
fun DisposableEffect(
    key: Any?,
    effect: androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult,
    composer: Composer,
) = runComposable(composer, 0) { androidx.compose.runtime.DisposableEffect(key, effect) }
