/*
 * Bundles many small callbacks into one zero-argument function object, where three untyped
 * captured values and an integer kind decide at call time what invoke does. Kinds 2 to 4 return a
 * computed value. Kinds 0, 1 and 5 to 17 go through performAction and return Unit. Every other
 * kind, such as 18, goes to resolveCertificates. Each branch casts the captured values to the
 * types it expects, so a runner built with a kind and values that do not match fails with
 * ClassCastException only when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.x0_2
import cj.Analytics
import eventloop.o0_2
import homestate.HomeScreenState
import i2.i1_2
import i2.j0_2
import i2.m0_2
import i2.u0_2
import app.functions.h3_2
import app.functions.o1_2
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import app.compose.internal.p4_2
import app.compose2.AppComponentsKt
import y0.n1_2
import y0.s3_2

/**
 * Function0 shared by several call sites. [kind] selects the action; the three captured
 * values are interpreted per kind.
 */
class ActionRunner(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds a kind-15 runner; the context is stored first and the scope second, which is the
     * order branch 15 reads them back in.
     */
    constructor(scope: fl.d0_2, context: Context, sheetState: p4_2) : this(context, scope, sheetState, 15)

    /**
     * Holds the branches that have no result; invoke reaches it for kinds 0, 1 and 5 to 17, and
     * kind 17 lands in the final else branch.
     */
    fun performAction() {
        when (kind) {
            0 -> {
                val viewModel = firstArg as app.flow.UsageViewModel
                // Two separate hand-offs to ik.a_2.L: the usage refresh task tied to the view
                // model with o0_2.b and 2, then RunSuspendingAction on the sheet state in the
                // captured scope with 3.
                ik.a_2.L(x0_2.f(viewModel), o0_2.b, null, app.flow.UsageRefreshTask(viewModel, null), 2)
                ik.a_2.L(secondArg as fl.d0_2, null, null, RunSuspendingAction(thirdArg as p4_2, null), 3)
            }
            1 -> {
                val outlineRef = firstArg as kotlin.jvm.internal.a0_2
                val shape = (secondArg as x.r_2).s
                val density = thirdArg as u1.e_2
                val node = density as j0_2
                // thirdArg serves both as the density and as the j0_2 node, so it must implement
                // both types; the outline is written into outlineRef.b rather than returned.
                outlineRef.b = shape.createOutline(node.b.g(), node.layoutDirection, density)
            }
            5 -> {
                val link = (secondArg as q2.d_2).a as q2.k_2
                val uriHandler = thirdArg as h3_2
                // Only the j_2 link kind has a URL passed to the handler; for i_2 only a() runs,
                // and any other subtype does nothing.
                if (link is q2.j_2) {
                    link.a()
                    try {
                        val url = link.a
                        (uriHandler as o1_2).a(url)
                    } catch (e: IllegalArgumentException) {
                        // a URL that cannot be opened is ignored
                    }
                } else if (link is q2.i_2) {
                    link.a()
                }
            }
            6 -> {
                val delegate = firstArg as m0_2
                val layoutState = delegate.A
                // Before the pass, each child's j is copied into i and reset to Int.MAX_VALUE, and
                // a k of 2 becomes 3. The check after F0().d() relies on j still holding
                // Int.MAX_VALUE for children whose j was not set again.
                layoutState.j = 0
                val children = layoutState.a.v()
                val childCount = children.d
                if (childCount > 0) {
                    val content = children.b
                    var index = 0
                    do {
                        val child = (content[index] as i2.h0_2).z.s!!
                        child.i = child.j
                        child.j = Int.MAX_VALUE
                        if (child.k == 2) {
                            child.k = 3
                        }
                    } while (++index < childCount)
                }
                delegate.G(i2.f_2.g)
                // While F0().d() runs, every child's lookahead j mirrors the parent lookahead's j;
                // the loop below resets them to false, and both loops are skipped when O is null.
                val lookahead = delegate.D().O
                if (lookahead != null) {
                    val flag = lookahead.j
                    val list = (thirdArg as i2.q0).a.n()
                    val size = list.size
                    for (index in 0 until size) {
                        val childLookahead = (list[index] as i2.h0_2).y.c.U0()
                        if (childLookahead != null) {
                            childLookahead.j = flag
                        }
                    }
                }
                (secondArg as u0_2).F0().d()
                if (delegate.D().O != null) {
                    val list = (thirdArg as i2.q0).a.n()
                    val size = list.size
                    for (index in 0 until size) {
                        val childLookahead = (list[index] as i2.h0_2).y.c.U0()
                        if (childLookahead != null) {
                            childLookahead.j = false
                        }
                    }
                }
                val placedChildren = delegate.A.a.v()
                val placedCount = placedChildren.d
                if (placedCount > 0) {
                    val content = placedChildren.b
                    var index = 0
                    do {
                        // Example: a child with j = 4 before the pass gets i = 4 and j =
                        // Int.MAX_VALUE; if j is still Int.MAX_VALUE afterwards, 4 differs from it
                        // and A0() runs. A child whose j was already Int.MAX_VALUE has i equal to
                        // j and is left alone.
                        val child = (content[index] as i2.h0_2).z.s!!
                        val previous = child.i
                        val current = child.j
                        // children that were not placed again in this pass
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.A0()
                        }
                    } while (++index < placedCount)
                }
                delegate.G(i2.f_2.h)
            }
            7 -> {
                val coordinator = firstArg as i1_2
                coordinator.Q0(secondArg as s1.s_2, thirdArg as v1.b_2)
            }
            8 -> {
                val view: View = firstArg as j2.a_2
                // Undoes both registrations tied to the view: the attach-state listener on the
                // view itself and the listener entry in the collection reached through
                // xb.b_2.m0(view).a.
                view.removeOnAttachStateChangeListener(secondArg as l.f_2)
                val listener = thirdArg as cd.e0_2
                xb.b_2.m0(view).a.remove(listener)
            }
            9 -> {
                val list = firstArg as List<*>
                val measurer = secondArg as k3.n_2
                val size = list.size
                for (index in 0 until size) {
                    // Elements whose parent data is not a k3.j_2 skip the scope callback, but
                    // measurer.h still gets one entry per element, which is null for those
                    // elements.
                    val parentData = (list[index] as g2.o0_2).b() as? k3.j_2
                    if (parentData != null) {
                        val state = measurer.b
                        val reference = parentData.b
                        val constrained = state.a(reference)
                        val scope = k3.d_2(reference.b, constrained)
                        parentData.c.invoke(scope)
                    }
                    measurer.h.add(parentData)
                }
                val state = measurer.b
                xb.b_2.b1(state.a, thirdArg as k3.x_2, hh.f_2(3))
            }
            10 -> {
                val linkInfo = firstArg as lm.StoreLinkInfo
                // openPackage picks whose store page is shown: the package named in linkInfo, or
                // this app's own package from the application context. Both paths try the market
                // scheme first and retry with the web details address only on
                // ActivityNotFoundException. thirdArg runs after either path.
                if (linkInfo.openPackage) {
                    val context = secondArg as Context
                    val packageName = linkInfo.packageName
                    try {
                        context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$packageName")))
                    } catch (e: ActivityNotFoundException) {
                        context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                    }
                } else {
                    val context = secondArg as Context
                    try {
                        context.startActivity(Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + context.applicationContext.packageName)))
                    } catch (e: ActivityNotFoundException) {
                        context.startActivity(Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.applicationContext.packageName)))
                    }
                }
                (thirdArg as () -> Any?).invoke()
            }
            // Both states must hold Numbers; they are truncated with toInt and passed in order, so
            // values 3.9 and 12 arrive as 3 and 12.
            11 -> {
                (firstArg as (Any?, Any?) -> Any?).invoke(
                    ((secondArg as n1_2<*>).value as Number).toInt(),
                    ((thirdArg as n1_2<*>).value as Number).toInt(),
                )
            }
            12 -> {
                q1.h_2.a(firstArg as q1.h_2)
                // The cancel click is logged after q1.h_2.a runs, then o() is called on the
                // controller before navigating to data_plan_screen.
                Analytics.logEvent(secondArg as Context, "data_plan_edit_cancel_clicked", null)
                val navController = thirdArg as m5.c0_2
                navController.o()
                AppComponentsKt.navigateToRoute(navController, "data_plan_screen")
            }
            13 -> {
                Analytics.logEvent(firstArg as Context, "data_plan_edit_save_clicked", null)
                val viewModel = secondArg as app.dataplan2.DataPlanViewModel
                val onDone = n5.r_2(thirdArg as m5.c0_2, 1)
                // Saving is handed off only when a plan exists and isUnchanged holds false; with
                // no plan or no changes, onDone runs right away. isUnchanged.value must be a
                // Boolean or the cast throws.
                if (viewModel.plan == null) {
                    onDone.invoke()
                } else if (viewModel.isUnchanged.value as Boolean) {
                    onDone.invoke()
                } else {
                    ik.a_2.L(x0_2.f(viewModel), o0_2.a, null, app.dataplan2.SavePlanTask(viewModel, onDone, null), 2)
                }
            }
            14 -> {
                // Logs the click, runs the captured callback, then calls o() on the controller, in
                // that order.
                Analytics.logEvent(firstArg as Context, "app_usage_back_clicked", null)
                (secondArg as () -> Any?).invoke()
                (thirdArg as m5.c0_2).o()
            }
            15 -> {
                ik.a_2.L(secondArg as fl.d0_2, null, null, app.functional.SheetContextTask(firstArg as Context, thirdArg as p4_2, null), 3)
            }
            16 -> {
                Analytics.logEvent(firstArg as Context, "home_usage_breakdown_clicked", null)
                val navController = secondArg as m5.c0_2
                val screenState = thirdArg as HomeScreenState
                // The selected interval's id goes into the route as a query argument, so an id of
                // 7 gives data_usage_screen?interval_id=7.
                AppComponentsKt.navigateToRoute(navController, "data_usage_screen?interval_id=" + screenState.selectedInterval.id)
            }
            else -> {
                // Reached for kind 17 from invoke, and for any kind without its own branch when
                // performAction is called directly.
                Analytics.logEvent(firstArg as Context, "get_started_clicked", null)
                val viewModel = secondArg as eo.OnboardingViewModel
                val callback = pm.CallbackWrapper(thirdArg as () -> Any?, 26)
                ik.a_2.L(x0_2.f(viewModel), o0_2.a, null, eo.GetStartedTask(viewModel, callback, null), 2)
            }
        }
    }

    /**
     * Kind 18 tolerates a null b by returning the input list unchanged. Any other kind requires b,
     * and the !! throws otherwise.
     */
    fun resolveCertificates(): List<*> {
        when (kind) {
            18 -> {
                val cleaner = (firstArg as oo.l_2).b
                val list = cleaner?.R(secondArg as List<*>, thirdArg as String) ?: secondArg as List<*>
                // Each element is cast individually, so a list holding anything other than
                // X509Certificate fails here with ClassCastException.
                return list.map { it as X509Certificate }
            }
            else -> {
                val cleaner = (firstArg as oo.l_2).b!!
                return cleaner.R((secondArg as oo.v_2).a(), (thirdArg as oo.a_2).i.d)
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            2 -> {
                // Builds a key-to-index map from the item provider and the current value of
                // state.d.e, then passes it with the state, provider and thirdArg to d0.n_2, whose
                // result invoke returns.
                val itemProvider = (firstArg as s3_2<*>).value as d0.j_2
                val state = secondArg as d0.h0_2
                val keyIndexMap = f0.x0_2(state.d.e.value as al.h_2, itemProvider)
                d0.n_2(state, itemProvider, thirdArg as d0.d_2, keyIndexMap)
            }
            // thirdArg is called on every invoke and must return a Number, truncated with toInt
            // before being passed to g0.z_2.
            3 -> g0.z_2(
                (firstArg as s3_2<*>).value as uk.g_2,
                (secondArg as s3_2<*>).value as uk.c_2,
                ((thirdArg as () -> Any?).invoke() as Number).toInt(),
            )
            4 -> {
                val requester = firstArg as h0.j_2
                val bounds = h0.j_2.O0(requester, secondArg as g2.w_2, thirdArg as () -> Any?)
                val result: r1.d_2?
                if (bounds != null) {
                    // -0x7FFFFFFF80000000L is the bit pattern 0x8000000080000000, which sets bit
                    // 63 and bit 31, the top bit of each 32-bit half of the value from S0.
                    val node = requester.p as z.n_2
                    if (f3.j_2.a(node.x, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping the sign bits negates both packed float components of the offset
                    result = bounds.h(node.S0(node.x, bounds) xor -0x7FFFFFFF80000000L)
                } else {
                    // When O0 gives no bounds, the result is null and the check on node.x is never
                    // made.
                    result = null
                }
                result
            }
            0, 1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 -> {
                performAction()
                Unit
            }
            else -> resolveCertificates()
        }
    }
}
