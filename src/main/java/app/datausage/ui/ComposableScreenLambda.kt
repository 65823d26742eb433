/*
 * Acts as one composable lambda whose behaviour is chosen by mode, with first and second holding
 * values captured for that mode. Mode 1 draws a pager page. It memoizes the click callback, emits
 * a layout node that carries the alignment policy, composition locals, key hash and click
 * modifier, and shows the page's image inside that node. Every other mode goes through
 * renderScreen. There, mode 0 composes a found back stack entry, mode 2 shows app details built
 * from the entry's arguments, and any other mode shows the menu with a memoized back callback.
 */
package app.datausage.ui

import app.compose2.applyNodeUpdate
import app.compose2.showMenu
import app.compose2.showPagerImage
import app.core.ComposeProviders
import app.core2.ComposeUtils
import app.core.PagerItem
import app.ui.Alignments
import app.ui.AppNavController
import app.ui.BackStackEntry
import app.ui.BoxPolicies
import app.ui.CallbackMemo
import app.ui.ComposableLambdas
import app.ui.ComposeApplier
import app.ui.ComposeDefaults
import app.ui.ComposeOutlines
import app.ui.ComposeScope
import app.ui.ComposeScopeImpl
import app.ui.ContentScope
import app.ui.EntryContentLambda
import app.ui.ModifierMaterializer
import app.ui.Modifiers
import app.ui.NavScreens
import app.ui.NodeUpdaters
import app.ui.SaveableHolder
import app.ui.ScreenModel
import app.ui.StateFlowHolder
import app.ui.UsageAction
import app.ui.UsageCallback
import app.ui.currentLocals
import app.ui.startGroup

/**
 * first and second are untyped and each branch casts them to a different type, so a mode that does
 * not match the captured values fails with a ClassCastException when invoked.
 */
class ComposableScreenLambda(
    val mode: Int,
    val first: Any?,
    val second: Any?,
) : kotlin.jvm.functions.Function4<Any, Any, Any, Any, kotlin.Unit> {
    override operator fun invoke(
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any,
    ) {
        // Mode 1 reads only p2 as the page index and p3 as the composer. Other modes forward p1 to
        // p3 and drop p4.
        when (mode) {
            1 -> {
                // Pager page: a clickable full-size layout node holding the page's image
                val page = (p2 as Number).toInt()
                val modifier = androidx.compose.foundation.layout.d_2.c(Modifiers.EMPTY, 1.0f)
                val composer = p3 as ComposeScopeImpl
                composer.startGroup(129328883)
                val onClick = first as kotlin.jvm.functions.Function0<*>
                // The wrapper is rebuilt only when onClick changed or nothing is remembered yet.
                // Otherwise the remembered wrapper is reused, so the clickable modifier gets the
                // same callback instance across recompositions.
                val changed = composer.changed(onClick)
                val remembered = composer.rememberedValue()
                val clickAction =
                    (
                        if (changed || remembered === ComposeDefaults.EMPTY) {
                            CallbackMemo.wrap(onClick, 10, composer)
                        } else {
                            remembered
                        }
                    ) as kotlin.jvm.functions.Function0<*>
                composer.endGroup(false)
                val clickableModifier = androidx.compose.foundation.a_2.j(modifier, false, null, clickAction, 7)
                val items = second as List<*>
                val policy = BoxPolicies.forAlignment(Alignments.DEFAULT, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, clickableModifier)
                val constructor = NodeUpdaters.CONSTRUCTOR
                // The node is only emitted through a ComposeApplier; any other applier is reported
                // before the node starts.
                if (composer.applier !is ComposeApplier) {
                    ComposeUtils.invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a node is built with the constructor. On recomposition the
                // existing node is reused and only its properties are updated below.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                applyNodeUpdate(composer, policy, NodeUpdaters.SET_POLICY)
                applyNodeUpdate(composer, locals, NodeUpdaters.SET_LOCALS)
                val setKeyHash = NodeUpdaters.SET_KEY_HASH
                // The key hash is written only for a new node or when the remembered hash differs,
                // which skips the write on unchanged recompositions.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                applyNodeUpdate(composer, materialized, NodeUpdaters.SET_MODIFIER)
                // The image is the node's child, so this call must stay between startReusableNode
                // and the endGroup(true) that closes the node.
                showPagerImage(false, 0L, items[page] as PagerItem, false, composer, 3072, 3)
                composer.endGroup(true)
            }
            else ->
                renderScreen(
                    p1 as ContentScope,
                    p2 as BackStackEntry,
                    p3 as ComposeScope,
                )
        }
    }

    fun renderScreen(
        scope: ContentScope,
        entry: BackStackEntry,
        composer: ComposeScope,
    ) {
        when (mode) {
            0 -> {
                val stateHolder = second as StateFlowHolder
                // The search runs from the end of the list, so when the entry appears twice the
                // last match wins; if the entry is absent, nothing is composed.
                var found: BackStackEntry? = null
                val entries = stateHolder.value as List<*>
                val it = entries.listIterator(entries.size)
                loop@ while (it.hasPrevious()) {
                    val candidate = it.previous()
                    if (entry == candidate as BackStackEntry) {
                        found = candidate
                        break@loop
                    }
                }
                found?.let { target ->
                    ComposeProviders.provideOwners(
                        target,
                        first as SaveableHolder,
                        ComposableLambdas.remember(composer, -1425390790, EntryContentLambda(15, target, scope)),
                        composer,
                        456,
                    )
                }
            }
            2 -> {
                // When arguments is null, every value below is null except the usage time, which
                // falls back to "0 s".
                val args = entry.arguments
                val model = second as ScreenModel
                NavScreens.appDetailsScreen(
                    first as AppNavController,
                    0f,
                    null,
                    args?.getString("app_package"),
                    args?.getInt("app_uid"),
                    args?.getBoolean("is_system_app"),
                    args?.getString("interval_id"),
                    args?.getString("time_period"),
                    args?.getString("is_settings_data_selected"),
                    args?.getString("is_mobile_selected"),
                    args?.getString("is_wifi_selected"),
                    args?.getString("is_roaming_selected"),
                    args?.getString("last_radio_button_text"),
                    args?.getString("custom_date"),
                    args?.getString("app_total_usage_time") ?: "0 s",
                    UsageAction(model, 19),
                    UsageCallback(model, 29),
                    composer, 8, 0, 6,
                )
            }
            else -> {
                // In this branch first is the navigation controller and second the back callback,
                // which is memoized in the same way as the mode 1 click handler.
                val navController = first as AppNavController
                val composerImpl = composer as ComposeScopeImpl
                composerImpl.startGroup(-1561779669)
                val onBack = second as kotlin.jvm.functions.Function0<*>
                val changed = composerImpl.changed(onBack)
                val remembered = composerImpl.rememberedValue()
                val callback =
                    (
                        if (changed || remembered === ComposeDefaults.EMPTY) {
                            CallbackMemo.wrap(onBack, 27, composerImpl)
                        } else {
                            remembered
                        }
                    ) as kotlin.jvm.functions.Function0<*>
                composerImpl.endGroup(false)
                showMenu(
                    navController,
                    null,
                    callback,
                    composerImpl, 8, 2,
                )
            }
        }
    }
}
