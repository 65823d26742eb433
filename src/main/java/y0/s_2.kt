package y0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

/**
 * R8's name for the Compose runtime's ComposerImpl, which is internal there: lowered code casts
 * the composer it is given to this type and calls its members under their short names. Each member
 * forwards to the Composer call it stands for. The build marks the runtime's ComposerImpl as
 * implementing this interface (build/ComposeBridges.java), so the cast holds for the live composer.
 */
interface s_2 : ComposerLink {
    /** The key hash of the current group (compoundKeyHash). */
    val P: Int get() = compoundKeyHash

    /** Whether the composer is inserting new nodes (inserting). */
    val O: Boolean get() = inserting

    /** The applier the composer emits nodes through (applier). */
    val a: Applier<*> get() = applier

    /** skipping */
    fun B(): Boolean = skipping

    /** skipToGroupEnd() */
    fun Q() = skipToGroupEnd()

    /** startReplaceGroup(key) */
    fun W(key: Int) = startReplaceGroup(key)

    /** The end of a node's group (endNode()) when [isNode], else of a replace group (endReplaceGroup()). */
    fun s(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

    /** rememberedValue() */
    fun L(): Any? = rememberedValue()

    /** updateRememberedValue(value) */
    fun g0(value: Any?) = updateRememberedValue(value)

    /** changed(value) */
    fun g(value: Any?): Boolean = changed(value)

    /** changedInstance(value) */
    fun i(value: Any?): Boolean = changedInstance(value)

    /** changed(value) for a Boolean */
    fun h(value: Boolean): Boolean = changed(value)

    /** changed(value) for an Int */
    fun e(value: Int): Boolean = changed(value)

    /** consume(local) */
    fun <T> l(local: CompositionLocal<T>): T = consume(local)

    /** currentCompositionLocalMap */
    fun n(): CompositionLocalMap = currentCompositionLocalMap

    /** startReusableNode() */
    fun a0() = startReusableNode()

    /** createNode(factory) */
    fun <T> m(factory: () -> T) = createNode(factory)

    /** useNode() */
    fun j0() = useNode()

    /** startRestartGroup(key) */
    fun Y(key: Int): androidx.compose.runtime.Composer = startRestartGroup(key)

    /** startReplaceableGroup(key) */
    fun X(key: Int) = startReplaceableGroup(key)

    /** changed(value) for a Long */
    fun f(value: Long): Boolean = changed(value)

    /** startDefaults() */
    fun S() = startDefaults()

    /** defaultsInvalid */
    fun A(): Boolean = defaultsInvalid

    /** endDefaults() */
    fun t() = endDefaults()

    /** endRestartGroup(): the scope whose [d] (its restart lambda, updateScope) the caller sets. */
    fun u(): RestartScope? = endRestartGroup()?.let { RestartScope(it) }

    companion object {
        /**
         * The movable content [content] composed with [parameter] by [composer], under its current locals and forced
         * (ComposerImpl's private invokeMovableContentLambda, which lowered code calls in R8's static form).
         */
        @JvmStatic
        fun b(composer: s_2, content: Any?, parameter: Any?) {
            val method = composer.javaClass.declaredMethods.first { it.name == "invokeMovableContentLambda" }
            method.isAccessible = true
            method.invoke(composer, content, composer.currentCompositionLocalMap, parameter, true)
        }
    }
}

/** R8's name for the runtime's RecomposeScopeImpl as endRestartGroup returns it: [d] is its restart lambda. */
class RestartScope(private val scope: androidx.compose.runtime.ScopeUpdateScope) {
    /** The lambda that recomposes the group (updateScope); it can only be set. */
    var d: (androidx.compose.runtime.Composer, Int) -> Unit
        get() = throw UnsupportedOperationException()
        set(block) = scope.updateScope(block)
}
