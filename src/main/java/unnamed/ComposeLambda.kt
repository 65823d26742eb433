/*
 * Packs many small Compose content and callback bodies into one three-argument function object.
 * The constructor picks a kind number, and invoke uses it to choose which body runs; the four
 * untyped slots carry the values that body captured. Kinds 0, 6, 8 and 10 go to columnContent,
 * kind 9 and every kind not otherwise listed go to lazyItemContent, and kinds 1 to 5 and 7 run
 * inline in invoke. Slots are cast only when read, so a wrong value or slot order given to a
 * constructor fails with a ClassCastException at call time, not at construction. Several bodies
 * share one pattern: read a value from the composer, compare it with the marker held in `empty`,
 * and build and store a new object only on a match, so later passes reuse the stored object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import android.view.View
import platform.AndroidCompositionLocals as AndroidCompositionLocals_androidKt
import app.ui.content.c1_2
import f0.d1_2
import f0.m0_2
import g2.i1_2
import g2.l1_2
import app.functions.q3_2
import app.functions.r3_2
import app.functions.x1_2
import java.util.ArrayList
import k0.j1_2
import k0.w1_2
import oh.mypackage.hasnoname.R
import app.compose.internal.f3_2
import app.compose.internal.p4_2
import app.compose.internal.p5_2
import app.compose.internal.p6_2
import app.compose.internal.q6_2
import app.compose.internal.r5_2
import app.compose.internal.r6_2
import app.compose.internal.s5_2
import s1.a1_2
import animation.transition.j0_2
import animation.transition.k0_2
import w.b2_2
import y0.c3_2
import y0.k1_2
import y0.n1_2
import y0.s3_2
import y0.v3_2
import y0.s_2
import y0.o_2
import kotlin.jvm.internal.Lambda

/**
 * Does nothing besides dispatch. kind selects the body, and first to fourth hold captured values
 * whose meaning changes per kind, as the secondary constructors show. The primary constructor is
 * private, so every instance comes from a secondary constructor. The arity given to Lambda is 3,
 * matching invoke.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0 menu: slots first to fourth hold context, onEdit, onDelete and menuState. onDelete
     * therefore lands in third and menuState in fourth, even though the parameters come in a
     * different order.
     */
    constructor(context: Context, onEdit: () -> Unit, menuState: n1_2<*>, onDelete: () -> Unit) :
        this(0, context, onEdit, onDelete, menuState)

    /**
     * Moves context into the first slot and keeps second, third and fourth where they are. Because
     * kind is the last parameter, the caller chooses which body runs.
     */
    constructor(second: Any?, third: Any?, context: Context?, fourth: Any?, kind: Int) :
        this(kind, context, second, third, fourth)

    /**
     * Slots follow the parameter order, with kind last. The chosen kind decides how each slot is
     * cast; kind 5, for example, expects a String, a String, an Array and a k1_2.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Kind 7 date callback: first=viewModel, second=onDateSet, third=uiState, fourth=dialogState.
     * This matches the casts in the kind 7 branch of invoke.
     */
    constructor(viewModel: app.dataplan2.MainViewModel, uiState: app.plan.UiState, onDateSet: () -> Unit, dialogState: n1_2<*>) :
        this(7, viewModel, onDateSet, uiState, dialogState)

    /**
     * Kind 11 settings list: first=context, second=settingsState, third=navController,
     * fourth=settingsActions. Kind 11 has no branch of its own, so invoke sends it to the else
     * branch of lazyItemContent.
     */
    constructor(settingsState: tn.SettingsState, context: Context, navController: m5.c0_2, settingsActions: tn.SettingsActions) :
        this(11, context, settingsState, navController, settingsActions)

    /**
     * Kind 9 data-saving row: first=context, second=dataSettings, third=navController,
     * fourth=dataSavingState. lazyItemContent reads that last slot as an n1_2 holding a Boolean.
     */
    constructor(dataSavingState: n1_2<*>, context: Context, dataSettings: app.datasaver.tips.DataSettings, navController: m5.c0_2) :
        this(9, context, dataSettings, navController, dataSavingState)

    /**
     * Draws the column bodies for kinds 0, 6 and 8 and, through its else branch, kind 10. Each
     * branch opens with a skip test: when changed masked with 0x51 equals 16 and B() on the
     * composer returns true, Q() is called and nothing else runs. For example, changed = 0x10
     * gives 16 and can skip, while 0x11 gives 17 and always draws.
     */
    fun columnContent(scope: c0.e0_2, composer: o_2, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as s_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Both items share context and menuState. They differ only in icon, label, colour,
                // callback and the last argument of MenuItemClickLambda, which is 0 for edit and 1
                // for delete.
                val editColor = app.resources.AppColors.primary
                val context = first as Context
                val onEdit = second as () -> Unit
                val menuState = fourth as n1_2<*>
                app.screens.MenuComponents.MenuItem(R.drawable.icon_edit, R.string.edit, 0, editColor, composer,
                    MenuItemClickLambda(context, onEdit, menuState, 0))
                val deleteColor = app.resources.AppColors.error
                val onDelete = third as () -> Unit
                app.screens.MenuComponents.MenuItem(R.drawable.icon_delete, R.string.delete, 0, deleteColor, composer,
                    MenuItemClickLambda(context, onDelete, menuState, 1))
            }
            6 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as s_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Emits one entry per list element, in list order. The cast of item and the casts
                // inside the remembered-state blocks require every element to be an
                // lm.DropdownEntry; any other element throws ClassCastException.
                val list = second as List<*>
                val onItemSelected = third as (Any?) -> Unit
                val context = first as Context
                val menuState = fourth as n1_2<*>
                list.forEachIndexed { index, item ->
                    item as lm.DropdownEntry
                    val composerImpl = composer as s_2
                    // Each entry gets two remembered states, each in its own W/s(false) group with
                    // a distinct key. The value state starts from the entry's value, and the label
                    // state starts from gh.a_2.f0(index, list).
                    composerImpl.W(1083054660)
                    var cachedValue = composerImpl.L()
                    val empty = y0.n_2.b
                    val policy = v3_2.a
                    // The state is built only when L() returns the empty marker, and nothing else
                    // here triggers a rebuild. If the list later holds a different value at the
                    // same index, the stored state keeps its first value.
                    if (cachedValue === empty) {
                        cachedValue = app.core2.ComposeUtils.mutableStateOf((list[index] as lm.DropdownEntry).value, policy)
                        composerImpl.g0(cachedValue)
                    }
                    val valueState = cachedValue as n1_2<*>
                    composerImpl.s(false)
                    composerImpl.W(1083058416)
                    var cachedLabel = composerImpl.L()
                    if (cachedLabel === empty) {
                        cachedLabel = app.core2.ComposeUtils.mutableStateOf(gh.a_2.f0(index, list), policy)
                        composerImpl.g0(cachedLabel)
                    }
                    val labelState = cachedLabel as n1_2<*>
                    composerImpl.s(false)
                    // The click lambda and the content lambda receive the same index, context,
                    // both states, menuState, list and callback. An entry's click handling and its
                    // shown content therefore read one shared pair of states.
                    mk.h_2.s(app.floatingwindow.ui.EntryClickLambda(index, context, labelState, valueState, menuState, list, onItemSelected),
                        null, false, null, null,
                        g1.e_2.c(182653841,
                            app.calendar.picker.EntryContentLambda(index, context, valueState, labelState, menuState, list, onItemSelected),
                            composerImpl),
                        composerImpl, 196608, 30)
                }
            }
            8 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as s_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // sheetType picks the sheet. 0 shows the options sheet, 1 shows the date picker
                // seeded with the view model's selected date, and any other value, such as 2, only
                // opens and closes a W/s(false) group. In this kind, first holds the UiState and
                // second the MainViewModel.
                val sheetType = (first as app.plan.UiState).sheetType
                if (sheetType != 0) {
                    if (sheetType != 1) {
                        val composerImpl = composer as s_2
                        composerImpl.W(-1150477401)
                        composerImpl.s(false)
                    } else {
                        val composerImpl = composer as s_2
                        composerImpl.W(-1150807892)
                        val selectedDate = (second as app.dataplan2.MainViewModel).selectedDateMillis()
                        val coroutineScope = third as fl.d0_2
                        val sheetState = fourth as p4_2
                        // The date picker passes tag 2 to SheetActionLambda, while the options
                        // sheet passes tag 1. Both get the same sheetState and coroutineScope from
                        // fourth and third.
                        mj.PickerComponents.DatePickerSheet(null, selectedDate,
                            SheetActionLambda(2, sheetState, coroutineScope), composerImpl, 0, 1)
                        composerImpl.s(false)
                    }
                } else {
                    val composerImpl = composer as s_2
                    composerImpl.W(-1151109801)
                    val coroutineScope = third as fl.d0_2
                    val sheetState = fourth as p4_2
                    app.core2.ComposeUtils.OptionsSheet(6, 0, composerImpl, SheetActionLambda(1, sheetState, coroutineScope), false)
                    composerImpl.s(false)
                }
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as s_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // This fallback serves kind 10 and any other kind routed here. It reads first as a
                // Context, second as the coroutine scope, third as a SheetModel and fourth as the
                // sheet state, then passes tags 15 and 5 to the two lambdas.
                val coroutineScope = second as fl.d0_2
                val sheetModel = third as floatingwindow.SheetModel
                val context = first as Context
                val sheetState = fourth as p4_2
                app.screens.MenuComponents.SheetContent(ClickActionLambda(coroutineScope, sheetModel, context, sheetState, 15),
                    SheetActionLambda(5, sheetState, coroutineScope), composer, 0)
            }
        }
    }

    /**
     * Draws lazy-list item bodies. Kind 9 gives the data-saving switch row, and every other kind
     * sent here, including kind 11 and unlisted kinds, gives the settings list. modifierCompanion
     * is the starting modifier for every size and padding built below.
     */
    fun lazyItemContent(scope: d0.c_2, composer: o_2, changed: Int) {
        val modifierCompanion = l1.o_2.c
        when (kind) {
            9 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as s_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Starts from the full-width modifier (fraction 1.0f) and adds
                // AppDimens.sectionPadding as the second of the four padding values.
                val modifier = androidx.compose.foundation.layout.a_2.u(
                    androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f),
                    0.0f, app.resources.AppDimens.sectionPadding, 0.0f, 0.0f, 13)
                // The state is read through s3_2 for its value. SwitchRow receives that value cast
                // to Boolean, so the state must hold a Boolean.
                val dataSavingState: s3_2<*> = fourth as n1_2<*>
                val context = first as Context
                val dataSettings = second as app.datasaver.tips.DataSettings
                val navController = third as m5.c0_2
                // The code from here to s(true) sets up a node. It calls a0(), then
                // m(nodeConstructor) when O is true or j0() otherwise. It then passes
                // measurePolicy, the local map and the materialized modifier to updateNode,
                // running the key-hash setter only when O is true or L() differs from
                // compositeKeyHash. Keep the content calls between this setup and s(true), as all
                // three such blocks in this class do.
                val measurePolicy = c0.u_2.e(l1.b_2.b, false)
                val composerImpl = composer as s_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materializedModifier = l1.a_2.d(composer, modifier)
                val nodeConstructor = i2.k_2.b
                if (composerImpl.a !is y0.f_2<*>) {
                    mk.h_2.s0()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.j0()
                }
                app.core2.ComposeUtils.updateNode(composer, measurePolicy, i2.k_2.f)
                app.core2.ComposeUtils.updateNode(composer, localMap, i2.k_2.e)
                val setCompositeKeyHash = i2.k_2.i
                if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                    f_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                app.core2.ComposeUtils.updateNode(composer, materializedModifier, i2.k_2.c)
                // The row's click passes tag 11 to ClickActionLambda, together with the same
                // context, dataSettings, navController and state. The sheet fallback in
                // columnContent passes tag 15 instead.
                app.core2.ComposeUtils.SwitchRow(dataSavingState.value as Boolean,
                    gh.a_2.Q1(R.string.data_saving_tips, composer),
                    ClickActionLambda(context, dataSettings, navController, dataSavingState, 11), composer, 0, 0)
                composerImpl.s(true)
                androidx.compose.foundation.layout.a_2.e(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 10f), composer)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as s_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // The items are drawn in the order of these calls. The widget and floating-window
                // items pass settingsState.isPremium as the fourth argument and 0 as changed.
                // Every other item passes true and 3072.
                val settingsState = second as tn.SettingsState
                val context = first as Context
                val navController = third as m5.c0_2
                app.core2.ComposeUtils.SettingsItem(R.drawable.icon_widgets, R.string.widget, R.string.add_widget_to_home,
                    settingsState.isPremium, tn.SettingsClickLambda(context, navController, settingsState, 0), composer, 0)
                app.core2.ComposeUtils.SettingsItem(R.drawable.icon_overview_key, R.string.floating_window,
                    R.string.on_off_floating_window, settingsState.isPremium,
                    tn.SettingsClickLambda(context, navController, settingsState, 1), composer, 0)
                app.core2.ComposeUtils.SettingsItem(R.drawable.icon_edit_notifications, R.string.data_alerts,
                    R.string.set_up_data_alerts, true, app.functional.NavigateLambda(context, navController, 6), composer, 3072)
                val composerImpl = composer as s_2
                // Exactly one of two items appears: the premium-plan item when isPremium is false,
                // or the cancel-subscription item when it is true. Each conditional sits in its
                // own W/s(false) group with a distinct key, so the group is there whether or not
                // its item is drawn.
                composerImpl.W(487260007)
                if (!settingsState.isPremium) {
                    app.core2.ComposeUtils.SettingsItem(R.drawable.icon_workspace_premium, R.string.premium,
                        R.string.explore_our_premium_plans, true, app.functional.NavigateLambda(context, navController, 7),
                        composerImpl, 3072)
                }
                composerImpl.s(false)
                app.core2.ComposeUtils.SettingsItem(R.drawable.icon_send, R.string.share_with_friends,
                    R.string.share_the_joy_of_using_data_usage_alert, true, app.datausage.ui.ContextActionLambda(context, 6),
                    composerImpl, 3072)
                app.core2.ComposeUtils.SettingsItem(R.drawable.icon_chat_paste_go, R.string.feedback,
                    R.string.give_feedback_or_report_bugs, true, app.functional.NavigateLambda(context, navController, 8),
                    composerImpl, 3072)
                app.core2.ComposeUtils.SettingsItem(R.drawable.icon_badge, R.string.data_collection_for_usage_tips,
                    R.string.consent_for_recommendations, true, app.functional.NavigateLambda(context, navController, 9),
                    composerImpl, 3072)
                app.core2.ComposeUtils.SettingsItem(R.drawable.icon_family_star, R.string.enjoying_the_app,
                    R.string.rate_our_experience, true, app.datausage.ui.ContextActionLambda(context, 7), composerImpl, 3072)
                composerImpl.W(487342931)
                if (settingsState.isPremium) {
                    app.core2.ComposeUtils.SettingsItem(R.drawable.icon_workspace_premium, R.string.cancel_subscription,
                        R.string.we_are_sorry_to, true, app.datausage.ui.ContextActionLambda(context, 8), composerImpl, 3072)
                }
                composerImpl.s(false)
                app.core2.ComposeUtils.SettingsItem(R.drawable.icon_add_circle, R.string.try_our_other_apps,
                    R.string.explore_our_innovative_products, true, app.datausage.ui.ContextActionLambda(context, 4),
                    composerImpl, 3072)
                app.core2.ComposeUtils.SettingsItem(R.drawable.icon_info, R.string.about, R.string.app_version_info, true,
                    app.functional.NavigateLambda(context, navController, 5), composerImpl, 3072)
                // The closing text is full width, with 8f as the second padding value. It is made
                // clickable with tag 10 of tl.ClickLambda over the SettingsActions held in fourth.
                val textModifier = androidx.compose.foundation.a_2.j(
                    androidx.compose.foundation.layout.a_2.u(
                        androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f),
                        0.0f, 8f, 0.0f, 0.0f, 13),
                    false, null, tl.ClickLambda(10, context, fourth as tn.SettingsActions), 7)
                val text = gh.a_2.Q1(R.string.feeling_data_inaccurate, composerImpl)
                // The text style takes body style h from the q6_2 read through r6_2.b and
                // overrides its colour with AppColors.primary.
                val bodyStyle = (composerImpl.l(r6_2.b) as q6_2).h
                val textStyle = q2.i0_2.b(0, 0, 16777214, app.resources.AppColors.primary, 0L, 0L, 0L, null, bodyStyle,
                    null, null, null)
                p6_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, c3.h_2(3), 0L, 0, false, 0, 0, null,
                    textStyle, composerImpl, 0, 0, 65020)
                androidx.compose.foundation.layout.a_2.e(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 20f), composerImpl)
            }
        }
    }

    /**
     * Entry point for every kind; p1 to p3 are cast according to kind, and p3 is usually the
     * changed flags as a Number. Several branches share topStart, empty, baseModifier and
     * drawCursor. baseModifier starts as l1.o_2.c and is the base for kind 4's layer and kind 5's
     * padding, as well as kind 3's result when no cursor is drawn. Only kind 3 returns a modifier;
     * every other kind returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val topStart = l1.b_2.b
        val empty = y0.n_2.b
        var baseModifier: l1.r_2 = l1.o_2.c
        var drawCursor = 1
        when (kind) {
            0 -> {
                columnContent(p1 as c0.e0_2, p2 as o_2, (p3 as Number).toInt())
                return Unit
            }
            1 -> {
                val visibilityScope = p1 as j0_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                // When changed has no bits in 0x6, dirty adds a bit for visibilityScope: 4 if the
                // composer reports it (g when bit 8 is clear, i otherwise) and 2 if not. Example:
                // changed = 0 with a true report gives 4, and 4 and 0x13 = 0, so the body runs.
                // With changed = 0x12, bit 2 is already set, so dirty stays 0x12; then 0x12 and
                // 0x13 = 18, and B() decides whether to skip.
                val dirty = if ((changed and 6) == 0)
                    changed or (if (if ((changed and 8) == 0) (composer as s_2).g(visibilityScope)
                    else (composer as s_2).i(visibilityScope)) 4 else 2)
                else changed
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as s_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val currentlyVisible = first as j1.u_2
                val composerImpl = composer as s_2
                // The effect is rebuilt on the first pass or when currentlyVisible, second or
                // rootScope reports a change. `or` is used instead of `||`, so every check runs on
                // each pass.
                val keysChanged = composerImpl.g(currentlyVisible) or composerImpl.i(second)
                val rootScope = third as v.x_2
                val invalid = keysChanged or composerImpl.i(rootScope)
                var disposeEffect = composerImpl.L()
                if (invalid || disposeEffect === empty) {
                    disposeEffect = d.g_2(currentlyVisible, second, rootScope, 1)
                    composerImpl.g0(disposeEffect)
                }
                y0.u_2.b(visibilityScope, disposeEffect as Function1<Any?, Any?>, composerImpl)
                // Records the scope's a value under key second in rootScope.d. visibilityScope
                // must be a k0_2 here, or the cast throws.
                val targetSizeMap = rootScope.d
                targetSizeMap.k(second, (visibilityScope as k0_2).a)
                // Unlike the effect, contentScope is built only on the first pass. Only the empty
                // marker is checked, so a later change of visibilityScope does not rebuild it.
                var cachedScope = composerImpl.L()
                if (cachedScope === empty) {
                    cachedScope = v.r_2(visibilityScope)
                    composerImpl.g0(cachedScope)
                }
                // fourth is the caller's content. It is called with contentScope, second, the
                // composer and 0 as its changed value.
                val contentScope = cachedScope as v.r_2
                (fourth as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(contentScope, second, composerImpl, 0)
                return Unit
            }
            2 -> {
                // p3 is converted only so that a non-Number still fails; its value is otherwise
                // ignored. No skip test runs, so this body executes on every call.
                val saveableStateHolder = p1 as i1.e_2
                val composer = p2 as o_2
                (p3 as Number).toInt()
                val itemProviderState = fourth as s3_2<*>
                val composerImpl = composer as s_2
                // The item content factory, and the state built from it, are created once and then
                // reused. A later change to saveableStateHolder or itemProviderState does not
                // rebuild them, because only the empty marker is checked.
                var cachedFactory = composerImpl.L()
                if (cachedFactory === empty) {
                    cachedFactory = f0.y_2(saveableStateHolder, d0.p_2(itemProviderState, 2))
                    composerImpl.g0(cachedFactory)
                }
                val itemContentFactory = cachedFactory as f0.y_2
                var cachedSubcomposeState = composerImpl.L()
                if (cachedSubcomposeState === empty) {
                    cachedSubcomposeState = l1_2(f0.a0_2(itemContentFactory))
                    composerImpl.g0(cachedSubcomposeState)
                }
                val subcomposeState = cachedSubcomposeState as l1_2
                // Prefetch work is set up only when first holds an m0_2. When it is null, only an
                // empty W/s(false) group is emitted and no effect is registered.
                val prefetchState = first as m0_2?
                if (prefetchState != null) {
                    composerImpl.W(205264983)
                    // A scheduler already stored in the prefetch state takes precedence. Only when
                    // it is null is one built from the current View, and that one is rebuilt
                    // whenever the View changes.
                    var scheduler: d1_2? = prefetchState.a
                    if (scheduler == null) {
                        composerImpl.W(6622915)
                        val view = composerImpl.l(AndroidCompositionLocals_androidKt.f) as View
                        val viewChanged = composerImpl.g(view)
                        var cachedScheduler = composerImpl.L()
                        if (viewChanged || cachedScheduler === empty) {
                            cachedScheduler = f0.b_2(view)
                            composerImpl.g0(cachedScheduler)
                        }
                        val defaultScheduler = cachedScheduler as f0.b_2
                        composerImpl.s(false)
                        scheduler = defaultScheduler
                    } else {
                        composerImpl.W(6621830)
                        composerImpl.s(false)
                    }
                    // The keys array given to y0.u_2.c holds the same four objects that are
                    // checked for change below. Keep the two lists in step when adding a key.
                    val keys = arrayOf<Any?>(prefetchState, itemContentFactory, subcomposeState, scheduler)
                    val keysChanged = composerImpl.g(prefetchState) or composerImpl.i(itemContentFactory) or
                        composerImpl.i(subcomposeState) or composerImpl.i(scheduler)
                    var prefetchEffect = composerImpl.L()
                    if (keysChanged || prefetchEffect === empty) {
                        prefetchEffect = w.a_2(prefetchState, itemContentFactory, subcomposeState, scheduler, 2)
                        composerImpl.g0(prefetchEffect)
                    }
                    y0.u_2.c(keys, prefetchEffect as Function1<Any?, Any?>, composerImpl)
                    composerImpl.s(false)
                } else {
                    composerImpl.W(205858881)
                    composerImpl.s(false)
                }
                // The modifier is derived from second and the prefetch state, which may be null.
                // The measure lambda, built by c0.z_2 with tag 3, is rebuilt when the factory or
                // measurePolicy changes.
                val modifier = androidx.compose.foundation.lazy.layout.c_2.a(second as l1.r_2, prefetchState)
                val factoryChanged = composerImpl.g(itemContentFactory)
                val measurePolicy = third as Function2<Any?, Any?, Any?>
                val policyChanged = factoryChanged or composerImpl.g(measurePolicy)
                var cachedMeasure = composerImpl.L()
                if (policyChanged || cachedMeasure === empty) {
                    cachedMeasure = c0.z_2(3, itemContentFactory, measurePolicy)
                    composerImpl.g0(cachedMeasure)
                }
                i1_2.a(subcomposeState, modifier, cachedMeasure as Function2<Any?, Any?, Any?>, composerImpl, 8, 0)
                return Unit
            }
            3 -> {
                // Returns a modifier instead of Unit. When all four conditions below hold, the
                // result is the draw modifier wrapping the incoming modifier. Otherwise the result
                // is baseModifier, which is l1.o_2.c, not the incoming modifier.
                val modifier = p1 as l1.r_2
                val composer = p2 as o_2
                (p3 as Number).toInt()
                val composerImpl = composer as s_2
                composerImpl.W(-84507373)
                // The animation object is created once for this slot and then shared by the blink
                // effect and the draw lambda.
                var cachedAnimation = composerImpl.L()
                if (cachedAnimation === empty) {
                    cachedAnimation = m0.o_2()
                    composerImpl.g0(cachedAnimation)
                }
                val cursorAnimation = cachedAnimation as m0.o_2
                val cursorBrush = first as s1.q_2
                // An unspecified solid color hides the cursor
                if (cursorBrush is a1_2 && cursorBrush.a == 16L) {
                    drawCursor = 0
                }
                lateinit var textFieldState: j1_2
                lateinit var textValue: x2.d0_2
                // The conditions are checked left to right with &&: the value read from x1_2.r,
                // then textFieldState.b(), then the selection check on textValue.b, then
                // drawCursor. textFieldState and textValue are lateinit and are assigned only by
                // the also calls, when evaluation reaches them. The branch body runs only after
                // every condition has passed, so it can read both. Reading either one before its
                // check, or in the else branch, throws UninitializedPropertyAccessException.
                if (((composerImpl.l(x1_2.r) as q3_2) as r3_2).a() &&
                    (second as j1_2).also { textFieldState = it }.b() &&
                    q2.h0_2.b((third as x2.d0_2).also { textValue = it }.b) &&
                    drawCursor != 0) {
                    composerImpl.W(808320157)
                    // The blink effect is keyed on textValue.a and on the selection built from
                    // textValue.b. The lambda itself is rebuilt only when cursorAnimation reports
                    // a change.
                    val selection = q2.h0_2(textValue.b)
                    val animationChanged = composerImpl.i(cursorAnimation)
                    var cachedBlink = composerImpl.L()
                    if (animationChanged || cachedBlink === empty) {
                        cachedBlink = w1_2(cursorAnimation, null)
                        composerImpl.g0(cachedBlink)
                    }
                    val blinkEffect = cachedBlink as Function2<Any?, Any?, Any?>
                    y0.u_2.d(textValue.a, selection, blinkEffect, composerImpl)
                    val animationChangedAgain = composerImpl.i(cursorAnimation)
                    val offsetMapping = fourth as x2.w_2
                    // The draw lambda depends on five inputs, each checked with non-short-circuit
                    // or. A change in any of them rebuilds it, with tag 1 passed to d.d_2.
                    val drawChanged = animationChangedAgain or composerImpl.i(offsetMapping) or
                        composerImpl.g(textValue) or composerImpl.i(textFieldState) or composerImpl.g(cursorBrush)
                    var cachedDraw = composerImpl.L()
                    if (drawChanged || cachedDraw === empty) {
                        cachedDraw = d.d_2(cursorAnimation, offsetMapping, textValue, textFieldState, cursorBrush, 1)
                        composerImpl.g0(cachedDraw)
                    }
                    baseModifier = androidx.compose.ui.draw.a_2.f(modifier, cachedDraw as Function1<Any?, Any?>)
                    composerImpl.s(false)
                } else {
                    composerImpl.W(809534830)
                    composerImpl.s(false)
                }
                // Balances the W(-84507373) opened before the animation lookup. Each inner branch
                // already balances its own W with s(false).
                composerImpl.s(false)
                return baseModifier
            }
            4 -> {
                // As in kind 1, bit 4 or 2 is added only when changed has no bits in 0x6, here
                // from i(content). A result with 0x12 under mask 0x13 skips the body when B() is
                // true.
                val content = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as o_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as s_2).i(content)) 4 else 2)
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as s_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                f_2.r(first)
                f_2.r(second)
                val isVisible = null == null
                // The duration is 150 when isVisible is true and 75 when it is false. The same
                // duration and delay feed both the alpha spec and the scale spec.
                val durationMillis: Int
                if (isVisible) {
                    durationMillis = 150
                } else {
                    durationMillis = 75
                }
                val delayMillis: Int
                // The delay depends on how many entries of third are non-null: exactly one gives
                // 0, and any other count gives 75. Example: [x, null] has one non-null entry, so
                // the delay is 0, while [x, y] gives 75. Null elements are skipped, not counted.
                if (isVisible) {
                    val list = third as List<*>
                    val nonNullItems = ArrayList<Any?>(list.size)
                    val size = list.size
                    for (index in 0 until size) {
                        val item = list[index]
                        if (item != null) {
                            nonNullItems.add(item)
                        }
                    }
                    if (nonNullItems.size != 1) {
                        delayMillis = 75
                    } else {
                        delayMillis = 0
                    }
                } else {
                    delayMillis = 0
                }
                val alphaEasing = w.d0_2.c
                val alphaSpec = b2_2<Float>(durationMillis, delayMillis, alphaEasing)
                f_2.r(first)
                val composerImpl = composer as s_2
                val nullChanged = composerImpl.i(null)
                val tooltipState = fourth as f3_2
                val dismissChanged = composerImpl.i(tooltipState) or nullChanged
                f_2.r(first)
                // The dismiss callback is rebuilt when tooltipState or the null key reports a
                // change. p0.d0_2 receives tag 3 and tooltipState.
                var cachedDismiss = composerImpl.L()
                if (dismissChanged || cachedDismiss === empty) {
                    cachedDismiss = p0.d0_2(3, null, tooltipState)
                    composerImpl.g0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as Function0<Any?>
                // Alpha starts at 0 when isVisible is true and at 1 otherwise, and the animatable
                // is created only once. The effect below animates it with alphaSpec and is rebuilt
                // when the animatable, isVisible, the spec or onDismiss changes.
                var cachedAlpha = composerImpl.L()
                if (cachedAlpha === empty) {
                    cachedAlpha = w.e_2.a(if (!isVisible) 1.0f else 0.0f)
                    composerImpl.g0(cachedAlpha)
                }
                val alphaAnimatable = cachedAlpha as w.d_2
                val alphaChanged = composerImpl.i(alphaAnimatable) or composerImpl.h(isVisible) or
                    composerImpl.i(alphaSpec) or composerImpl.g(onDismiss)
                var alphaEffect = composerImpl.L()
                if (alphaChanged || alphaEffect === empty) {
                    alphaEffect = r5_2(alphaAnimatable, isVisible, alphaSpec, onDismiss, null)
                    composerImpl.g0(alphaEffect)
                }
                y0.u_2.e(isVisible, alphaEffect as Function2<Any?, Any?, Any?>, composerImpl)
                val alphaState = alphaAnimatable.c
                val scaleEasing = w.d0_2.a
                val scaleSpec = b2_2<Float>(durationMillis, delayMillis, scaleEasing)
                // Scale follows the alpha pattern, starting at 0.8 when isVisible is true and at 1
                // otherwise. scaleSpec uses easing w.d0_2.a instead of c, and unlike the alpha
                // effect the scale effect gets no dismiss callback.
                var cachedScale = composerImpl.L()
                if (cachedScale === empty) {
                    cachedScale = w.e_2.a(if (!isVisible) 1.0f else 0.8f)
                    composerImpl.g0(cachedScale)
                }
                val scaleAnimatable = cachedScale as w.d_2
                val scaleChanged = composerImpl.i(scaleAnimatable) or composerImpl.h(isVisible) or
                    composerImpl.i(scaleSpec)
                var scaleEffect = composerImpl.L()
                if (scaleChanged || scaleEffect === empty) {
                    scaleEffect = s5_2(scaleAnimatable, isVisible, scaleSpec, null)
                    composerImpl.g0(scaleEffect)
                }
                y0.u_2.e(isVisible, scaleEffect as Function2<Any?, Any?, Any?>, composerImpl)
                val scaleState = scaleAnimatable.c
                // The current scale value is passed as both the first and the second numeric
                // argument, and the current alpha value as the third. All three are read from the
                // animatables' state on this pass.
                val layerModifier = androidx.compose.ui.graphics.a_2.t(baseModifier,
                    (scaleState.c.value as Number).toFloat(),
                    (scaleState.c.value as Number).toFloat(),
                    (alphaState.c.value as Number).toFloat(), 0.0f,
                    0.0f, null, false, 131064)
                f_2.r(first)
                val semanticsChanged = composerImpl.i(null)
                f_2.r(first)
                // The semantics lambda p5_2(0) is built on the first pass and rebuilt only when
                // i(null) reports a change. false is passed with it to o2.l_2.a.
                var cachedSemantics = composerImpl.L()
                if (semanticsChanged || cachedSemantics === empty) {
                    cachedSemantics = p5_2(0)
                    composerImpl.g0(cachedSemantics)
                }
                val semanticsModifier = o2.l_2.a(layerModifier, false, cachedSemantics as Function1<Any?, Any?>)
                // This is the same node setup as kind 9 in lazyItemContent, applied here to
                // semanticsModifier. content runs before s(true) and receives changed masked with
                // 0xe; for example, 0x14 becomes 0x4.
                val measurePolicy = c0.u_2.e(topStart, false)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materializedModifier = l1.a_2.d(composerImpl, semanticsModifier)
                val nodeConstructor = i2.k_2.b
                if (composerImpl.a !is y0.f_2<*>) {
                    mk.h_2.s0()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.j0()
                }
                app.core2.ComposeUtils.updateNode(composerImpl, measurePolicy, i2.k_2.f)
                app.core2.ComposeUtils.updateNode(composerImpl, localMap, i2.k_2.e)
                val setCompositeKeyHash = i2.k_2.i
                if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                    f_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                app.core2.ComposeUtils.updateNode(composerImpl, materializedModifier, i2.k_2.c)
                content.invoke(composerImpl, changed and 0xe)
                composerImpl.s(true)
                return Unit
            }
            5 -> {
                // The skip test folds the dirty computation into one expression. Bit 4 or 2 is
                // added from g(padding) when changed has no bits in 0x6, and the result masked
                // with 0x13 is then compared with 18.
                val padding = p1 as c1_2
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as s_2).g(padding)) 4 else 2) else changed)
                        and 0x13) == 18) {
                    val composerImpl = composer as s_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                // The padding from p1 is applied to baseModifier. The node built below holds a
                // single labeled value.
                val modifier = androidx.compose.foundation.layout.a_2.p(baseModifier, padding)
                val title = first as String
                val subtitle = second as String
                val values = third as Array<*>
                val selectedIndex = fourth as k1_2
                val measurePolicy = c0.u_2.e(topStart, false)
                val composerImpl = composer as s_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materializedModifier = l1.a_2.d(composer, modifier)
                val nodeConstructor = i2.k_2.b
                if (composerImpl.a !is y0.f_2<*>) {
                    mk.h_2.s0()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.j0()
                }
                app.core2.ComposeUtils.updateNode(composer, measurePolicy, i2.k_2.f)
                app.core2.ComposeUtils.updateNode(composer, localMap, i2.k_2.e)
                val setCompositeKeyHash = i2.k_2.i
                if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                    f_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                app.core2.ComposeUtils.updateNode(composer, materializedModifier, i2.k_2.c)
                // The value shown is the entry of values at the index returned by
                // selectedIndex.j(). Example: with three values and j() = 1, the second one is
                // shown. An index below 0, or at least values.size, throws
                // ArrayIndexOutOfBoundsException.
                mj.PickerComponents.LabeledValue(title, subtitle, composer, values[(selectedIndex as c3_2).j()])
                composerImpl.s(true)
                return Unit
            }
            6 -> {
                columnContent(p1 as c0.e0_2, p2 as o_2, (p3 as Number).toInt())
                return Unit
            }
            7 -> {
                // The arguments arrive as year, month and day, but CalendarDate takes day, month
                // and year. So invoke(y, m, d) builds CalendarDate(d, m, y).
                val year = (p1 as Number).toInt()
                val month = (p2 as Number).toInt()
                val day = (p3 as Number).toInt()
                val viewModel = first as app.dataplan2.MainViewModel
                // The steps run in this order. First the date is set for the selected item of the
                // UiState in third, then ScreenEvent(2) is sent, then onDateSet runs, and last the
                // dialog state in fourth is set to true. fourth must be an n1_2 whose value
                // accepts a Boolean.
                viewModel.onEvent(app.plan.SetDateEvent((third as app.plan.UiState).selectedItem.id,
                    lm.CalendarDate(day, month, year)))
                viewModel.onEvent(app.plan.ScreenEvent(2))
                (second as () -> Unit).invoke()
                (fourth as n1_2<Boolean>).value = true
                return Unit
            }
            8 -> {
                columnContent(p1 as c0.e0_2, p2 as o_2, (p3 as Number).toInt())
                return Unit
            }
            9 -> {
                lazyItemContent(p1 as d0.c_2, p2 as o_2, (p3 as Number).toInt())
                return Unit
            }
            10 -> {
                columnContent(p1 as c0.e0_2, p2 as o_2, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                lazyItemContent(p1 as d0.c_2, p2 as o_2, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
