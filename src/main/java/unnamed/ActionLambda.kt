/*
 * Packs four untyped slots and an integer kind into one zero-argument callback, so many screens
 * can share one class for click and completion handlers. Invoking it dispatches on kind: kind 3 is
 * handled inside invoke and returns true, and every other kind goes through runAction and returns
 * Unit. Each branch casts the slots to the types it expects. A caller must therefore put the right
 * objects in the right positions for the chosen kind, and a mismatch only fails with
 * ClassCastException when the callback runs, not when it is built. The branches navigate, log
 * analytics events, launch coroutines, retarget an animation and request permissions.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import an.PlanOption
import cj.Analytics
import app.datasaver.tips.DataSavingTipsViewModel
import app.datasaver.tips.HandleBackCoroutine
import en.AppUsageItem
import en.UsageFilter
import eventloop.o0_2
import app.functional.OpenScreenLambda
import il.l0_2
import jn.SpeedTestState
import k0.j1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lm.DataToggle
import lm.MenuItem
import app.speedtest.SpeedTestViewModel
import m5.c0_2
import oh.mypackage.hasnoname.R
import app.floatingwindow.ui.RefreshCoroutine
import app.compose.internal.p4_2
import app.compose2.NavigationUtils
import floatingwindow.HideSheetCoroutine
import floatingwindow.OverlayDialogEvent
import floatingwindow.OverlayViewModel
import app.dataplan2.ContinueCoroutine
import app.dataplan2.MainViewModel
import app.screens.ScreenNavigator
import w.j0_2
import w.k0_2
import w.m1_2
import y0.n1_2
import y0.s3_2
import y0.s_2
import y0.v2_2
import app.home.AdManager
import z0.a_2
import app.flow.DataPlanViewModel

/**
 * Callbacks shared by several screens; [kind] selects which action runs.
 */
class ActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : () -> Any {

    /**
     * Fixes kind to 1 and swaps the arguments so the view model lands in first and the context in
     * second, which is where branch 1 casts them.
     */
    constructor(
        context: Context,
        planViewModel: DataPlanViewModel,
        plans: s3_2<*>,
        navController: c0_2,
    ) : this(planViewModel, context, plans, navController, 1)

    /**
     * Moves the scope into the third slot, where branches 0, 7 and the else branch read it, while
     * first, second and fourth pass through unchanged.
     */
    constructor(
        scope: CoroutineScope,
        first: Any?,
        second: Any?,
        fourth: Any?,
        kind: Int,
    ) : this(first, second, scope, fourth, kind)

    /**
     * The return type is Any so that kind 3 can return Boolean true while every other kind returns
     * Unit.
     */
    override fun invoke(): Any {
        if (kind == 3) {
            // The call on second is made only when b() on first returns false, and it passes the
            // fixed value q1.i_2.i.
            if (!(first as j1_2).b()) {
                (second as q1.o_2).a(q1.i_2.i)
            }
            val options = third as x2.n_2
            // The signal in fourth is fired only when options.d matches neither 7 nor 8 under
            // x2.r_2.a.
            if (!x2.r_2.a(options.d, 7) && !x2.r_2.a(options.d, 8)) {
                val signal = (fourth as m0.g_2).j()
                // j() may return null, and in that case nothing is sent.
                if (signal != null) {
                    (signal as l0_2).b(Unit)
                }
            }
            // Reports the action as handled
            return true
        }
        // Kind 3 never reaches here; a direct call to runAction with kind 3 would fall into the
        // else branch instead.
        runAction()
        return Unit
    }

    fun runAction() {
        when (kind) {
            // The option id is stored synchronously, and only then is the sheet dismissal launched
            // in scope, so the selection is already set when the coroutine starts.
            0 -> {
                val planViewModel = first as DataPlanViewModel
                val optionId = (second as PlanOption).id
                planViewModel.selectedOption.value = optionId
                val scope = third as CoroutineScope
                val sheetState = fourth as p4_2
                scope.launch(block = DismissSheetCoroutine(sheetState, null))
            }
            1 -> {
                // The click is logged before the premium check, so it is counted whichever screen
                // opens. For example, a non-premium user with one plan goes to the paywall, a
                // non-premium user with none goes to the add screen, and a premium user always
                // goes to the add screen.
                Analytics.logEvent(second as Context, "data_plan_add_clicked", null)
                // Without premium, only the first plan is free; further plans open the paywall
                if (!((first as DataPlanViewModel).isPremium.value as Boolean) &&
                    !((third as s3_2<*>).value as List<*>).isEmpty()
                ) {
                    // Both routes are passed with their argument placeholders still in braces, so
                    // no concrete show_interstitial_ad or edit_plan_id value is supplied from
                    // here.
                    m5.q_2.n(fourth as c0_2, "paywall_screen?show_interstitial_ad={show_interstitial_ad}", null, 6)
                } else {
                    NavigationUtils.navigateTo(fourth as c0_2, "add_or_edit_data_plan_screen?edit_plan_id={edit_plan_id}")
                }
            }
            2 -> {
                val animationState = second as k0_2
                // The animation is rebuilt only when the initial or the target value differs from
                // what animationState holds. For example, with stored b=0 and c=1, a call with
                // first=0 and third=1 does nothing, while third=2 builds a new m1_2 from spec, the
                // state's converter, 0 and 2, and resets the flags.
                if (first != animationState.b || third != animationState.c) {
                    val initialValue = first
                    val targetValue = third
                    val spec = fourth as j0_2
                    animationState.b = initialValue
                    animationState.c = targetValue
                    val converter = animationState.d
                    animationState.g = m1_2(spec, converter, initialValue, targetValue, null)
                    animationState.k.b.value = true
                    animationState.h = false
                    animationState.i = true
                }
            }
            4 -> {
                val composer = first as s_2
                val changeList = composer.L
                val newList = second as a_2
                val providers = third as v2_2
                val previousList = changeList.b
                // Runs the composer call with temporarily swapped state, restoring it afterwards
                try {
                    changeList.b = newList
                    val previousProviders = composer.F
                    val previousInvalidations = composer.n
                    val previousPending = composer.u
                    // Invalidations and pending state are cleared rather than swapped, and the
                    // inner finally puts the saved values back.
                    composer.n = null
                    composer.u = null
                    // The nested try blocks restore values in the reverse order they were changed.
                    // If s_2.b throws, composer and changeList are left exactly as they were
                    // before.
                    try {
                        composer.F = providers
                        val previousFlag = changeList.e
                        try {
                            // The flag is forced false only while s_2.b runs, and it is restored
                            // even if that call throws.
                            changeList.e = false
                            s_2.b(composer, null, null)
                        } finally {
                            changeList.e = previousFlag
                        }
                    } finally {
                        composer.F = previousProviders
                        composer.n = previousInvalidations
                        composer.u = previousPending
                    }
                } finally {
                    changeList.b = previousList
                }
            }
            5 -> {
                (first as i3.q_2).h(second as () -> Unit, third as i3.p_2, fourth as f3.k_2)
            }
            6 -> {
                val yearState = second as n1_2<*>
                // Each value is read as a Number and then converted to Int, so states holding Long
                // or other numeric types also work. The log reads the states once and the callback
                // reads them again, in year, month, day order.
                val year = (yearState.value as Number).toInt()
                val monthState = third as n1_2<*>
                val month = (monthState.value as Number).toInt()
                val dayState = fourth as n1_2<*>
                Log.d("MyDatePicker", year.toString() + ", " + month + ", " + (dayState.value as Number).toInt())
                (first as (Int, Int, Int) -> Any?).invoke(
                    (yearState.value as Number).toInt(),
                    (monthState.value as Number).toInt(),
                    (dayState.value as Number).toInt(),
                )
            }
            7 -> {
                val scope = third as CoroutineScope
                val viewModel = second as MainViewModel
                val context = fourth as Context
                // The refresh runs on the o0_2.a dispatcher independently of this call, and the
                // callback in first runs at once without waiting for it.
                scope.launch(o0_2.a, block = RefreshCoroutine(context, null, viewModel))
                (first as () -> Any?).invoke()
            }
            8 -> {
                val context = first as Context
                val menuItem = second as MenuItem
                Analytics.logEvent(context, menuItem.eventName, null)
                val screen = menuItem.screen
                Log.d("HomeHost", "Click: " + screen.route)
                val navController = third as c0_2
                NavigationUtils.navigateTo(navController, screen.route)
                val destination = navController.h()
                // The exit sequence runs only when, after navigating, the current destination's j
                // equals menu_screen; a null destination skips it, and fourth is not invoked.
                if ((destination?.j) == "menu_screen") {
                    Log.d("HomeHost", "Exit")
                    // This first o() sits outside any try, so an exception from it propagates;
                    // each later call is wrapped separately so one failure does not stop the rest.
                    navController.o()
                    // Leaving the menu: drop the main destinations, ignoring any that are missing
                    try {
                        navController.o()
                        navController.o()
                    } catch (e: Exception) {
                    }
                    try {
                        navController.b("home_screen")
                    } catch (e: Exception) {
                    }
                    try {
                        navController.b("data_usage_screen?interval_id={interval_id}")
                    } catch (e: Exception) {
                    }
                    try {
                        navController.b("data_saving_tips_screen")
                    } catch (e: Exception) {
                    }
                    try {
                        navController.b("data_plan_screen")
                    } catch (e: Exception) {
                    }
                    (fourth as () -> Any?).invoke()
                }
            }
            9 -> {
                q1.h_2.a(first as q1.h_2)
                val viewModel = second as MainViewModel
                val context = third as Context
                val navController = fourth as c0_2
                // The kind 13 callback is built before the launch and handed to ContinueCoroutine
                // along with the view model and context. The UI state is logged first under the
                // view model's tag.
                val onDone = CallbackLambda(context, viewModel, navController, 13)
                val state = viewModel.uiState.value.toString()
                Log.d(viewModel.tag, state)
                viewModel.viewModelScope.launch(o0_2.a, block = ContinueCoroutine(viewModel, context, onDone, null))
            }
            10 -> {
                val navController = first as c0_2
                // Each !! throws NullPointerException if a null was packed. The values are joined
                // in uid, package, group-flag order, so uid 1000, package com.example.app and true
                // give app_info_screen/1000/com.example.app/true.
                val uid = (second as Int?)!!
                val appPackage = (third as String?)!!
                val isUidGroup = (fourth as Boolean?)!!
                m5.q_2.n(navController, "app_info_screen/" + uid + "/" + appPackage + "/" + isUidGroup, null, 6)
            }
            11 -> {
                (fourth as n1_2<Boolean>).value = false
                Analytics.logEvent(first as Context, "data_saving_tips_back_clicked", null)
                val viewModel = second as DataSavingTipsViewModel
                // When loading has finished, the screen is popped at once. Otherwise the back
                // handling is launched with an n5.r_2 built over the nav controller.
                if (viewModel.isLoaded.value as Boolean) {
                    (third as c0_2).o()
                } else {
                    val navController = third as c0_2
                    val onBack = n5.r_2(navController, 2)
                    viewModel.viewModelScope.launch(o0_2.a, block = HandleBackCoroutine(viewModel, onBack, null))
                }
            }
            12 -> {
                Analytics.logEvent(first as Context, "data_usage_app_selected", null)
                val navController = second as c0_2
                val app = third as AppUsageItem
                val uid = app.uid
                val isUidGroup = app.isUidGroup
                // Grouped uids are addressed by uid instead of package name
                val appPackage: String = if (isUidGroup) {
                    // A grouped entry with uid 1013 therefore sends 1013 in both the uid segment
                    // and the package segment.
                    uid.toString()
                } else {
                    app.packageName
                }
                val filter = fourth as UsageFilter
                val intervalId = filter.intervalId
                val selection = filter.selection
                val networkType = selection.networkType
                val includeSystem = filter.includeSystem
                // The toggles list needs at least three entries. Their values enter the path as
                // index 0, then 2, then 1, so the receiving route must read them in that order.
                val thirdToggle = (selection.toggles[2] as DataToggle).isEnabled
                val firstToggle = (filter.selection.toggles[0] as DataToggle).isEnabled
                val secondToggle = (filter.selection.toggles[1] as DataToggle).isEnabled
                val label = filter.label
                // Month and day are not zero-padded, so month 3 and day 9 give year-3-9.
                val date = filter.selection.date.year.toString() + "-" + filter.selection.date.month + "-" + filter.selection.date.day
                m5.q_2.n(
                    navController,
                    "app_usage_screen/" + uid + "/" + appPackage + "/" + isUidGroup + "/" + intervalId + "/" + networkType + "/" +
                        includeSystem + "/" + firstToggle + "/" + thirdToggle + "/" + secondToggle + "/" + label + "/" + app.name + "/" + date,
                    null,
                    6,
                )
            }
            13 -> {
                // Premium users open the screen directly. All others go through showInterstitial,
                // which receives an OpenScreenLambda of kind 1 built over the same nav controller
                // and context.
                if ((first as UsageFilter).isPremium) {
                    ScreenNavigator.open(second as c0_2, third as Context)
                } else {
                    val adManager = fourth as AdManager
                    val navController = second as c0_2
                    val context = third as Context
                    adManager.showInterstitial(OpenScreenLambda(navController, context, 1))
                }
            }
            14 -> {
                val context = first as Context
                Analytics.logEvent(context, "Speed_location_Continue", null)
                // Once a request has already been made, the app's system settings page is opened
                // instead of asking again, and a short toast is shown if that activity cannot
                // start.
                if ((second as SpeedTestState).locationPermissionRequested) {
                    try {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(context.applicationContext, R.string.speed_test, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    (third as d.m_2).a("android.permission.ACCESS_FINE_LOCATION")
                }
                val viewModel = fourth as SpeedTestViewModel
                // Whichever path ran, the dialog-shown preference is saved with apply, which
                // writes asynchronously. The state copy then hides the dialog and marks the
                // request as made, so the next tap takes the settings path.
                viewModel.settings.preferences.edit().putBoolean("isLocationPermissionDialogShown", true).apply()
                val uiState = viewModel.uiState
                uiState.value = (uiState.value as SpeedTestState).copy(
                    showLocationDialog = false,
                    locationPermissionRequested = true,
                )
            }
            else -> {
                // This branch covers kind 15 and any other unlisted value. It launches the sheet
                // hide and flags the request before opening the permission screen, and sends
                // OverlayDialogEvent(false) last.
                val scope = third as CoroutineScope
                val sheetState = fourth as p4_2
                scope.launch(block = HideSheetCoroutine(sheetState, null))
                val viewModel = first as OverlayViewModel
                viewModel.permissionRequested.value = true
                val context = second as Context
                // The uri has the form package:<packageName>, which is the form the
                // manage-overlay-permission settings action uses to open this app's entry.
                val uri = Uri.parse("package:" + context.packageName)
                context.startActivity(Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri))
                viewModel.onEvent(OverlayDialogEvent(false))
            }
        }
    }
}
