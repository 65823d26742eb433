/*
 * Packs many unrelated one-argument callbacks into one function object: the `kind` given to the
 * constructor picks a branch of `invoke`, and `target` and `argument` hold the two captured values
 * that the branch casts to its own types. Some kinds hand off to helpers. Kinds 0, 11, 14, 16 and
 * 17 reach `onComplete` with a `Throwable` or null, and kinds 6, 9 and 10 reach `createLayout` to
 * produce an effect disposal. Kinds 24 and 25 reach `buildNavGraph` to register routes. The other
 * kinds do their work inline. The three fields are set once, so pairing a kind with values of the
 * wrong types only fails as a `ClassCastException` when the instance is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import analytics.Events
import android.content.Context
import android.content.res.Resources
import android.os.CancellationSignal
import android.view.Choreographer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import appstate.AppState
import concurrent.Completer
import concurrent.SafeFuture
import editing.ClearCommand
import editing.CommitText
import editing.ComposingRegionCommand
import editing.CursorMoveCommand
import editing.DeleteAroundCommand
import editing.DeleteCodePointsCommand
import editing.EditCommand
import editing.SelectionCommand
import editing.SetComposingText
import effects.DisposalDispatcher
import effects.NoOpDisposal
import events.DurationSelected
import events.ScreenState
import events.TabSelected
import font.TypefaceKey
import font.TypefaceRequestCache
import font.TypefaceResult
import geometry.Coordinates
import handlers.HandlerDispatcher
import app.nav.graph.NavArgs
import app.nav.graph.ScreenContent
import items.ListEntry
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lambdas.TrackedLambda
import layout.Spacing
import lists.ListScope
import locks.SuspendLock
import modifiers.ModifierChain
import navcompose.NavigatorHandle
import navcompose.ScreenDispatcher
import navhost.NavBuilders
import navigation.AnimOptions
import navigation.Destination
import navigation.Graph
import navigation.GraphBuilder
import navigation.HostController
import navigation.NavConfigs
import navigation.NavOptionsScope
import navigation.OptionsBuilder
import navigation.PopUpOptions
import navigation.RouteController
import navutil.NavTree
import navutil.StartDestinations
import nodes.LayoutElement
import permissions.PermissionChecks
import popup.PopupDisposal
import popup.PopupView
import popup.PositionProvider
import runtime.EffectResult
import runtime.EffectScope
import runtime.MutableValue
import runtime.StateHolder
import screens.EntryViewModel
import speedtest.SpeedTestController
import store.FileStore
import tabs.TabFactory
import tabs.TabItems
import tabs.TabState
import uistate.EntryState
import units.Distance
import viewmodels.ScreenViewModel
import writes.PendingWrite

/**
 * Each instance is a single-argument function whose behaviour is fixed at construction. The
 * meaning of `target` and `argument` depends entirely on `kind`, so changing a branch's casts
 * means changing every place that creates that kind.
 */
class FunctionDispatcher : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Branch selector shared by `invoke`, `onComplete`, `createLayout` and `buildNavGraph`. A
     * number with no branch of its own falls into the `else` branch of whichever method is
     * running.
     */
    val kind: Int
    /**
     * First captured value. Its type varies by kind, for example a popup view, a completer, a view
     * model or a file store, and it is cast at use.
     */
    val target: Any?
    val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) : super(1) {
        // The arity of 1 passed to `Lambda` matches `invoke`'s single parameter. The fields are
        // `val`, so they cannot change after construction.
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Returns the disposal object for an effect, depending on `kind`. Kind 6 repositions a popup,
     * kind 9 rebinds a controller's lifecycle observer, and any other kind, in practice 10, wraps
     * the state and navigator in a `DisposalDispatcher` with kind 12.
     */
    fun createLayout(scope: EffectScope): EffectResult {
        when (kind) {
            6 -> {
                // Sets the provider before `refreshPosition` so the refresh computes with the new
                // provider rather than the old one.
                val popupView: PopupView = target as PopupView
                popupView.setPositionProvider(argument as PositionProvider)
                popupView.refreshPosition()
                return PopupDisposal()
            }
            9 -> {
                val controller: RouteController = target as HostController
                val owner: LifecycleOwner = argument as LifecycleOwner
                // Rebinding happens only when the owner actually changes, so repeated calls with
                // the same owner add no duplicate observers.
                if (owner != controller.lifecycleOwner) {
                    val previous: LifecycleOwner? = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    // The observer is removed from the previous lifecycle before being added to
                    // the new one, so it never listens to two lifecycles at once. A null previous
                    // owner, as on first use, skips the removal.
                    if (previous != null) {
                        val lifecycle: Lifecycle? = previous.lifecycle
                        lifecycle?.removeObserver(observer)
                    }
                    controller.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                // The rebinding is not undone on disposal, so the observer stays attached to the
                // new owner's lifecycle.
                return NoOpDisposal()
            }
            else -> {
                // Fallback for kinds other than 6 and 9. It assumes the state holder and navigator
                // types and throws `ClassCastException` for anything else.
                val state: StateHolder<*> = target as StateHolder<*>
                val navigator: NavigatorHandle = argument as NavigatorHandle
                return DisposalDispatcher(12, state, navigator)
            }
        }
    }

    /**
     * The opt-in is needed because `Deferred.getCompleted` is an experimental coroutines API.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun onComplete(error: Throwable?) {
        // Completion-handler logic. `error` is null on normal completion. Kind 17 and any other
        // unlisted kind reach `else`, which releases `target`'s suspend lock for the owner held in
        // `argument`.
        when (kind) {
            // Unregisters the pending frame callback from the choreographer so it will not fire
            // after completion.
            0 -> {
                (target as FrameClock).choreographer.removeFrameCallback(argument as Choreographer.FrameCallback)
            }
            11 -> {
                // Mirrors the deferred's outcome into the completer. Cancellation cancels the
                // future, any other error fails it, and success passes `getCompleted()` to `set`.
                // The deferred is expected to be finished by the time this runs.
                if (error != null) {
                    if (error is CancellationException) {
                        val completer: Completer = target as Completer
                        // The attempt is recorded before the future is touched, even if the future
                        // is already null or has already completed.
                        completer.attempted = true
                        val future: SafeFuture? = completer.future
                        // The completer's references are cleared only when `cancel(true)` reports
                        // that it changed the future. If the future had already completed, they
                        // stay in place.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer: Completer = target as Completer
                        completer.attempted = true
                        val future: SafeFuture? = completer.future
                        // `setException` returns false when the future was already resolved, and
                        // then the references are likewise kept.
                        if (future != null && future.delegate.setException(error)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    (target as Completer).set((argument as Deferred<*>).getCompleted())
                }
            }
            // `target` may be null, so the signal is cancelled only when present. The job is
            // cancelled in either case.
            14 -> {
                val cancellationSignal: CancellationSignal? = target as CancellationSignal?
                if (cancellationSignal != null) {
                    cancellationSignal.cancel()
                }
                (argument as Job).cancel(null)
            }
            // Removes the still-queued runnable from the dispatcher's handler. If it has already
            // run or was never posted, nothing happens.
            16 -> {
                (target as HandlerDispatcher).handler.removeCallbacks(argument as Runnable)
            }
            else -> {
                (target as SuspendLock).unlock(argument)
            }
        }
    }

    /**
     * Registers routes on the graph builder. Kind 24 builds the main graph from screen contents
     * indexed 0 to 11 plus an app-usage screen. Any other kind, in practice 25, builds the menu
     * graph with contents 12 to 18.
     */
    fun buildNavGraph(builder: GraphBuilder) {
        when (kind) {
            24 -> {
                val controller: HostController = target as HostController
                // Each screen's content is a `ScreenContent` carrying the controller and a
                // distinct index. It is wrapped in a `TrackedLambda` whose numeric key differs for
                // every route.
                NavBuilders.composable(builder, "home_screen", null, null, null, null, null, TrackedLambda(1925737656, ScreenContent(controller, 3), true), 126)
                // Names inside braces in a route template must match the names declared in its
                // argument list, here `interval_id`.
                val list: List<*> = listOf(NavBuilders.argument("interval_id", NavArgs.DATA_USAGE_INTERVAL))
                NavBuilders.composable(builder, "data_usage_screen?interval_id={interval_id}", list, null, null, null, null, TrackedLambda(-397867871, ScreenContent(controller, 7), true), 124)
                NavBuilders.composable(builder, "data_saving_tips_screen", null, null, null, null, null, TrackedLambda(-2054874112, ScreenContent(controller, 8), true), 126)
                NavBuilders.composable(builder, "data_plan_screen", null, null, null, null, null, TrackedLambda(583086943, ScreenContent(controller, 9), true), 126)
                val editPlanArgs: List<*> = listOf(NavBuilders.argument("edit_plan_id", NavArgs.EDIT_PLAN_ID))
                NavBuilders.composable(builder, "add_or_edit_data_plan_screen?edit_plan_id={edit_plan_id}", editPlanArgs, null, null, null, null, TrackedLambda(-1073919298, ScreenContent(controller, 10), true), 124)
                NavBuilders.composable(builder, "menu_screen", null, null, null, null, null, TrackedLambda(1564041757, ScreenContent(controller, 11), true), 126)
                val paywallArgs: List<*> = listOf(NavBuilders.argument("show_interstitial_ad", NavArgs.SHOW_INTERSTITIAL_AD))
                NavBuilders.composable(builder, "paywall_screen?show_interstitial_ad={show_interstitial_ad}", paywallArgs, null, null, null, null, TrackedLambda(-92964484, ScreenContent(controller, 0), true), 124)
                // Only this bottom-up paywall route supplies its own enter, pop-enter, exit and
                // pop-exit transitions. Every other route in both graphs passes null for all four.
                val enterTrans = NavArgs.PAYWALL_ENTER
                val popEnterTrans = NavArgs.PAYWALL_POP_ENTER
                val exTrans = NavArgs.PAYWALL_EXIT
                val popExTrans = NavArgs.PAYWALL_POP_EXIT
                val paywallScreen = ScreenContent(controller, 1)
                // Shares content index 1 with none of the other routes, so it is separate from the
                // ordinary paywall route, which uses index 0.
                NavBuilders.composable(builder, "paywall_screen_bottom_up_transition", null, enterTrans, popEnterTrans, exTrans, popExTrans, TrackedLambda(-1749970725, paywallScreen, true), 6)
                NavBuilders.composable(builder, "data_alerts_screen", null, null, null, null, null, TrackedLambda(887990330, ScreenContent(controller, 2), true), 126)
                // The twelve entries here correspond one-to-one with the twelve path placeholders
                // in the app-usage route below. Adding a placeholder requires adding a matching
                // argument.
                val appUsageArgs: List<*> = listOf(
                    NavBuilders.argument("app_uid", NavArgs.USAGE_APP_UID),
                    NavBuilders.argument("app_package", NavArgs.USAGE_APP_PACKAGE),
                    NavBuilders.argument("is_system_app", NavArgs.USAGE_IS_SYSTEM_APP),
                    NavBuilders.argument("interval_id", NavArgs.USAGE_INTERVAL_ID),
                    NavBuilders.argument("time_period", NavArgs.USAGE_TIME_PERIOD),
                    NavBuilders.argument("is_settings_data_selected", NavArgs.USAGE_SETTINGS_DATA_SELECTED),
                    NavBuilders.argument("is_mobile_selected", NavArgs.USAGE_MOBILE_SELECTED),
                    NavBuilders.argument("is_wifi_selected", NavArgs.USAGE_WIFI_SELECTED),
                    NavBuilders.argument("is_roaming_selected", NavArgs.USAGE_ROAMING_SELECTED),
                    NavBuilders.argument("last_radio_button_text", NavArgs.USAGE_LAST_RADIO_TEXT),
                    NavBuilders.argument("app_total_usage_time", NavArgs.USAGE_TOTAL_TIME),
                    NavBuilders.argument("custom_date", NavArgs.USAGE_CUSTOM_DATE)
                )
                // Unlike the other main-graph screens, this one is built by `ScreenDispatcher`
                // kind 2 and also receives the `AppState` from `argument`.
                val appUsageScreen = ScreenDispatcher(2, controller, argument as AppState)
                NavBuilders.composable(builder, "app_usage_screen/{app_uid}/{app_package}/{is_system_app}/{interval_id}/{time_period}/{is_settings_data_selected}/{is_mobile_selected}/{is_wifi_selected}/{is_roaming_selected}/{last_radio_button_text}/{app_total_usage_time}/{custom_date}", appUsageArgs, null, null, null, null, TrackedLambda(-769015911, appUsageScreen, true), 124)
                val appInfoArgs: List<*> = listOf(
                    NavBuilders.argument("app_uid", NavArgs.INFO_APP_UID),
                    NavBuilders.argument("app_package", NavArgs.INFO_APP_PACKAGE),
                    NavBuilders.argument("is_system_app", NavArgs.INFO_IS_SYSTEM_APP)
                )
                NavBuilders.composable(builder, "app_info_screen/{app_uid}/{app_package}/{is_system_app}", appInfoArgs, null, null, null, null, TrackedLambda(-924396661, ScreenContent(controller, 4), true), 124)
                val topicArgs: List<*> = listOf(NavBuilders.argument("article_id", NavArgs.ARTICLE_ID))
                NavBuilders.composable(builder, "topic_details_screen?article_id={article_id}", topicArgs, null, null, null, null, TrackedLambda(1713564394, ScreenContent(controller, 5), true), 124)
                NavBuilders.composable(builder, "speed_test_screen", null, null, null, null, null, TrackedLambda(56558153, ScreenContent(controller, 6), true), 126)
            }
            else -> {
                val controller: HostController = target as HostController
                // The menu screen here gets the `Function0` from `argument` through
                // `ScreenDispatcher` kind 3, while the main graph's menu screen uses
                // `ScreenContent` index 11.
                val menuScreen = ScreenDispatcher(3, controller, argument as Function0<*>)
                NavBuilders.composable(builder, "menu_screen", null, null, null, null, null, TrackedLambda(-1476755159, menuScreen, true), 126)
                NavBuilders.composable(builder, "widget_screen", null, null, null, null, null, TrackedLambda(1832276178, ScreenContent(controller, 12), true), 126)
                NavBuilders.composable(builder, "floating_window_screen", null, null, null, null, null, TrackedLambda(1416949361, ScreenContent(controller, 13), true), 126)
                NavBuilders.composable(builder, "data_alerts_screen", null, null, null, null, null, TrackedLambda(1001622544, ScreenContent(controller, 14), true), 126)
                NavBuilders.composable(builder, "feedback_screen", null, null, null, null, null, TrackedLambda(586295727, ScreenContent(controller, 15), true), 126)
                NavBuilders.composable(builder, "data_consent_screen", null, null, null, null, null, TrackedLambda(170968910, ScreenContent(controller, 16), true), 126)
                NavBuilders.composable(builder, "about_screen", null, null, null, null, null, TrackedLambda(-244357907, ScreenContent(controller, 17), true), 126)
                // This route template contains a placeholder but registers no argument list.
                NavBuilders.composable(builder, "paywall_screen?show_interstitial_ad={show_interstitial_ad}", null, null, null, null, null, TrackedLambda(-659684724, ScreenContent(controller, 18), true), 126)
            }
        }
    }

    /**
     * Dispatches one call by `kind`. Kinds that return a value are 2, 4, 6, 9, 10 and 20. The rest
     * return `Unit`.
     */
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                onComplete(param as Throwable?)
                return Unit
            }
            1 -> {
                // Sets composition content once the view-tree owners are known. A disposed wrapper
                // ignores the call entirely.
                val owners: ViewTreeOwners = param as ViewTreeOwners
                val wrapper: CompositionWrapper = target as CompositionWrapper
                if (!wrapper.disposed) {
                    val lifecycle: Lifecycle = owners.lifecycleOwner.lifecycle
                    val content = argument as Function2<Any?, Any?, Any?>
                    wrapper.content = content
                    // On first attachment, the wrapper stores the lifecycle and registers itself
                    // as an observer. The content set on the wrapper just above is left for it to
                    // apply later.
                    if (wrapper.attachedLifecycle == null) {
                        wrapper.attachedLifecycle = lifecycle
                        lifecycle.addObserver(wrapper)
                    } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                        val composition = wrapper.composition
                        val wrappedContent = WrappedContent(wrapper, content, 1)
                        composition.setContent(TrackedLambda(-2000640158, wrappedContent, true))
                    }
                }
                return Unit
            }
            2 -> {
                // Font resolution is delegated to `resolveFontResult`, and its result is returned
                // unchanged.
                return resolveFontResult(param)
            }
            3 -> {
                val typefaceResult: TypefaceResult = param as TypefaceResult
                val requestCache: TypefaceRequestCache = target as TypefaceRequestCache
                val lock = requestCache.lock
                val request: TypefaceKey = argument as TypefaceKey
                synchronized(lock) {
                    // The cache update runs under the cache's lock. A cacheable result is stored
                    // under its key, and a non-cacheable one removes any existing entry so a stale
                    // result is not returned for that key.
                    if (typefaceResult.cacheable) {
                        requestCache.results.put(request, typefaceResult)
                    } else {
                        requestCache.results.remove(request)
                    }
                }
                return Unit
            }
            4 -> {
                val command: EditCommand = param as EditCommand
                // The prefix uses reference identity, so only the very command held in `target` is
                // marked. For example, with the second of three commands, that line reads " > "
                // followed by the description, and the others get three spaces so the columns line
                // up.
                val prefix: String = if ((target as EditCommand?) === command) " > " else "   "
                // Text-bearing commands report only the text length and cursor position, not the
                // text itself. Other known command types use their own `toString`.
                val description: String = when (command) {
                    is CommitText -> "CommitTextCommand(text.length=${command.content.text.length}, newCursorPosition=${command.cursorPosition})"
                    is SetComposingText -> "SetComposingTextCommand(text.length=${command.content.text.length}, newCursorPosition=${command.cursorPosition})"
                    is ComposingRegionCommand -> command.toString()
                    is DeleteAroundCommand -> command.toString()
                    is DeleteCodePointsCommand -> command.toString()
                    is SelectionCommand -> command.toString()
                    is CursorMoveCommand -> command.toString()
                    is ClearCommand -> command.toString()
                    else -> {
                        // `simpleName` is null for anonymous classes, hence the fallback label.
                        val name: String? = command::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                return prefix + description
            }
            5 -> {
                // The element receives `param`'s chain followed by `argument`'s chain. Because
                // `then` preserves order, swapping them changes which modifiers apply first.
                val modifier: ModifierChain = param as ModifierChain
                (target as LayoutElement).applyModifier(modifier.then(argument as ModifierChain))
                return Unit
            }
            6 -> {
                return createLayout(param as EffectScope)
            }
            8 -> {
                val options: NavOptionsScope = param as NavOptionsScope
                // Presetting enter and exit to -1 means any value the configuration block leaves
                // untouched stays -1.
                val configureAnimations = NavConfigs.ANIMATIONS
                val animations = AnimOptions()
                animations.enter = -1
                animations.exit = -1
                configureAnimations.invoke(animations)
                val enter: Int = animations.enter
                val optionsBuilder: OptionsBuilder = options.builder
                optionsBuilder.enterAnim = enter
                optionsBuilder.exitAnim = animations.exit
                // Pop animations are forced to -1 regardless of the configuration.
                optionsBuilder.popEnterAnim = -1
                optionsBuilder.popExitAnim = -1
                val destination: Destination = target as Destination
                // Pop-up handling applies only when the target destination is a `Graph`. Plain
                // destinations get the animation settings alone.
                if (destination is Graph) {
                    val hierarchy = NavTree.hierarchy(destination)
                    val controller: RouteController = argument as RouteController
                    // Pop up to the start destination unless the current destination's parent is already in this hierarchy.
                    var inHierarchy = false
                    // The controller's current destination is re-read on every loop pass.
                    for (entry in hierarchy) {
                        val current: Destination? = controller.currentDestination()
                        if (entry == current?.parent) {
                            inHierarchy = true
                            break
                        }
                    }
                    if (!inHierarchy) {
                        // Pops back to the start destination of the controller's whole graph,
                        // keeping that destination itself because `inclusive` is false.
                        val startId: Int = StartDestinations.find(controller.graph()).id
                        val configurePopUp = NavConfigs.POP_UP
                        options.popUpToId = startId
                        options.inclusive = false
                        val popUpOptions = PopUpOptions()
                        configurePopUp.invoke(popUpOptions)
                        options.inclusive = false
                        // `saveState` comes from the `PopUpOptions` after `POP_UP` has configured
                        // it. `inclusive` is written again after that call and stays false.
                        options.saveState = popUpOptions.saveState
                    }
                }
                return Unit
            }
            9 -> {
                // Kinds 9 and 10 share the same entry into `createLayout`, which chooses its
                // branch from `kind` again.
                return createLayout(param as EffectScope)
            }
            10 -> {
                return createLayout(param as EffectScope)
            }
            11 -> {
                onComplete(param as Throwable?)
                return Unit
            }
            14 -> {
                onComplete(param as Throwable?)
                return Unit
            }
            15 -> {
                val coordinates: Coordinates = param as Coordinates
                // The low 32 bits of the packed size are taken as the height in pixels. A zero
                // height skips the update, so an unmeasured layout does not overwrite the stored
                // value.
                if ((coordinates.size and 0xffffffffL).toInt() != 0) {
                    val heightState: MutableValue = argument as MutableValue
                    // Pixels are divided by the display density and then reduced by the spacing
                    // offset. For example, 300 px at density 2.0 with an offset of 10 gives 300 /
                    // 2 - 10 = 140.
                    val height: Float = (coordinates.size and 0xffffffffL).toInt() / Resources.getSystem().displayMetrics.density -
                        (target as Spacing).offset
                    heightState.setValue(Distance(height))
                }
                return Unit
            }
            16 -> {
                onComplete(param as Throwable?)
                return Unit
            }
            17 -> {
                onComplete(param as Throwable?)
                return Unit
            }
            18 -> {
                val duration: String = param as String
                val viewModel: ScreenViewModel = target as ScreenViewModel
                // The event pairs the currently selected item's id from the screen state with the
                // chosen duration string.
                viewModel.onEvent(DurationSelected((argument as ScreenState).selection.id, duration))
                return Unit
            }
            19 -> {
                val tabIndex: Int = (param as Number).toInt()
                val viewModel: ScreenViewModel = target as ScreenViewModel
                // The tab event is sent to the view model before the navigation callback runs.
                viewModel.onEvent(TabSelected(tabIndex))
                val onNavigate: Function0<*> = argument as Function0<*>
                onNavigate.invoke()
                return Unit
            }
            20 -> {
                val index: Int = (param as Number).toInt()
                val tabTitle: Function2<Any?, Any?, Any?> = target as Function2<Any?, Any?, Any?>
                val tabActions: List<*> = argument as List<*>
                // Calls the title function with the index and the action at that index. An index
                // outside the list throws `IndexOutOfBoundsException`.
                return tabTitle.invoke(index, tabActions[index])
            }
            21 -> {
                val context: Context = target as Context
                // The speed test starts only when location access is granted. Both outcomes log an
                // analytics event with no extra parameters.
                if (PermissionChecks.hasLocationAccess(context)) {
                    Events.log(context, "Speed_location_Granted", null)
                    (argument as SpeedTestController).start(context, false)
                } else {
                    Events.log(context, "Speed_location_Declined", null)
                }
                return Unit
            }
            22 -> {
                val listScope: ListScope = param as ListScope
                val tabFactory: TabFactory = target as TabFactory
                val state: TabState = argument as TabState
                // Adds exactly two list items, indices 0 and 1, which share the same factory and
                // tab state.
                val firstItem = TabItems(0, tabFactory, state)
                ListScope.item(listScope, TrackedLambda(-1113236115, firstItem, true))
                val secondItem = TabItems(1, tabFactory, state)
                ListScope.item(listScope, TrackedLambda(-364803562, secondItem, true))
                return Unit
            }
            23 -> {
                val toasts: ListEntry = param as ListEntry
                val viewModel: EntryViewModel = target as EntryViewModel
                // `launch` returns right away, so the reload runs later on the main dispatcher,
                // and the state below is set before it finishes.
                viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.reload() }
                val updateState: MutableValue = argument as MutableValue
                // The new entry state copies five fields from the list entry and sets the final
                // flag to true.
                updateState.setValue(EntryState(toasts.label, toasts.detail, toasts.summary, toasts.extra, toasts.flag, true))
                return Unit
            }
            24 -> {
                buildNavGraph(param as GraphBuilder)
                return Unit
            }
            25 -> {
                buildNavGraph(param as GraphBuilder)
                return Unit
            }
            else -> {
                // Reached by every kind without its own branch, such as 7, 12 or 13. The pending
                // write is completed while holding the store's monitor, so it cannot interleave
                // with other code synchronized on the same store.
                val store: FileStore = target as FileStore
                val write: PendingWrite = argument as PendingWrite
                synchronized(store) {
                    write.complete()
                }
                return Unit
            }
        }
    }
}
