package floating

import android.content.Context
import androidx.lifecycle.Lifecycle
import floatingwindow.ColorPickedCallback
import floatingwindow.FloatingWindowScreenState
import floatingwindow.FloatingWindowViewModel
import floatingwindow.LaunchEffectInit
import floatingwindow.PermissionCheckEffect
import kotlinx.coroutines.CoroutineScope
import state.ReadOnlyState
import kotlin.coroutines.Continuation

/** The floating-window screen's state (its colours, the picker, whether the overlay runs). */
typealias FloatingWindowState = FloatingWindowScreenState

/**
 * The colour picker's callback for the background (index 0) or the text colour: ColorPickedCallback, as the picker
 * dialog takes it (a picked hex code, or null for Cancel).
 */
@Suppress("UNCHECKED_CAST")
fun ColorPickedAction(viewModel: FloatingWindowViewModel, state: FloatingWindowScreenState, context: Context?, index: Int): (Any?) -> Any? =
    ColorPickedCallback(viewModel, state, context!!, index) as (Any?) -> Any?

/**
 * The screen's first effect (completion: the continuation a compiled coroutine lambda is made with; none here):
 * LaunchEffectInit, which loads the saved colours and whether the overlay runs.
 */
fun InitEffect(viewModel: FloatingWindowViewModel, context: Context?, completion: Continuation<Unit>?): suspend (CoroutineScope) -> Unit =
    { LaunchEffectInit(viewModel, context!!).run() }

/**
 * The screen's effect on each lifecycle state (completion as in [InitEffect]): PermissionCheckEffect, which on resume
 * starts the overlay once it may draw, or brings the running flag up to date.
 */
fun LifecycleEffect(
    viewModel: FloatingWindowViewModel,
    context: Context?,
    state: FloatingWindowScreenState,
    lifecycleState: ReadOnlyState<Lifecycle.State>,
    completion: Continuation<Unit>?,
): suspend (CoroutineScope) -> Unit = { PermissionCheckEffect(viewModel, context!!, state, lifecycleState).run() }
