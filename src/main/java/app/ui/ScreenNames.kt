@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import runtime.loweredAs
import runtime.runComposable

/** The explicit composer of lowered composables (the runtime's Composer). */
typealias ComposeScope = Composer

/** The runtime's ComposerImpl as lowered code casts the composer to it (runtime.ComposerImpl). */
typealias ComposeScopeImpl = runtime.ComposerImpl

/** A group's start (startReplaceGroup), under the name the screen lambdas call it. */
fun runtime.ComposerImpl.startGroup(key: Int) = startReplaceGroup(key)

/** currentCompositionLocalMap, called as a function. */
fun runtime.ComposerImpl.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** The runtime's Applier, which a layout node needs in its composer. */
typealias ComposeApplier = androidx.compose.runtime.Applier<*>

/** A nav destination's content scope (AnimatedContentScope). */
typealias ContentScope = AnimatedContentScope

/** The NavHost's saveable state holder. */
typealias SaveableHolder = SaveableStateHolder

/** The NavHost's visible back-stack entries, as a state. */
typealias StateFlowHolder = androidx.compose.runtime.State<*>

/** Composer.Empty, the value of a slot that holds nothing yet. */
object ComposeDefaults {
    @JvmField
    val EMPTY: Any = Composer.Empty
}

/** Modifier, the empty modifier. */
object Modifiers {
    @JvmField
    val EMPTY: Modifier = Modifier
}

/** The box's alignments. */
object Alignments {
    @JvmField
    val DEFAULT: Alignment = Alignment.TopStart
}

/** The box's measure policy for an alignment (foundation-layout's maybeCachedBoxMeasurePolicy). */
object BoxPolicies {
    @JvmStatic
    fun forAlignment(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Compose UI's node setters (ComposeUiNode), under the names the screen lambdas read. */
object NodeUpdaters {
    @JvmField val CONSTRUCTOR: () -> Any = node.NodeSetters.Constructor
    @JvmField val SET_POLICY: Function2<Any?, Any?, Unit> = node.NodeSetters.SetMeasurePolicy
    @JvmField val SET_LOCALS: Function2<Any?, Any?, Unit> = node.NodeSetters.SetCompositionLocalMap
    @JvmField val SET_KEY_HASH: Function2<Any?, Any?, Unit> = node.NodeSetters.SetCompositeKeyHash
    @JvmField val SET_MODIFIER: Function2<Any?, Any?, Unit> = node.NodeSetters.SetModifier
}

/** A layout node's composite key hash, set when it changed. */
object ComposeOutlines {
    @JvmStatic
    fun applyKeyHash(rememberedHash: Int, composer: Composer, hash: Int, setter: Function2<Any?, Any?, Unit>) =
        unnamed.NodeHelpers.applyCompositeKeyHash(rememberedHash, composer, hash, setter)
}

/** Compose UI's modifier materializer. */
typealias ModifierMaterializer = ui.ModifierMaterializer

/** The runtime's rememberComposableLambda, in the order the screen lambdas call it. */
object ComposableLambdas {
    @JvmStatic
    fun remember(composer: Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.rememberComposableLambda(key, true, block, composer)
}

/**
 * A click remembered in its slot (R8's wrapper lambda, [kind] its merged class's kind): runs [callback]. The caller
 * keeps it until the callback changes.
 */
object CallbackMemo {
    @JvmStatic
    fun wrap(callback: kotlin.jvm.functions.Function0<*>, kind: Int, composer: Composer): Function0<Unit> {
        val click = { callback(); Unit }
        composer.updateRememberedValue(click)
        return click
    }
}

/** A back-stack entry's content inside its owners (kind 15): the compose destination's content in [scope]. */
class EntryContentLambda(private val kind: Int, private val entry: NavBackStackEntry, private val scope: AnimatedContentScope) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        (entry.destination as ComposeNavigator.Destination).content(scope, entry)
    }
}

/**
 * The home graph's state (appstate.AppState, FunctionDispatcher kind 24's argument), which the app-usage screen
 * reports to: the action it last handed on ([UsageAction]) until it is left ([UsageCallback]).
 */
class ScreenModel {
    val lastAction = mutableStateOf<Any?>(null)
}

/** The app-usage screen's action (kind 19): handed to the home graph's state. */
class UsageAction(private val model: ScreenModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        model.lastAction.value = action
    }
}

/** The app-usage screen's back (kind 29): the home graph's state lets go of the screen's action. */
class UsageCallback(private val model: ScreenModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        model.lastAction.value = null
    }
}

