package app.dispatch2

import android.app.ApplicationExitInfo
import android.content.Context
import android.location.Location
import android.view.WindowInsets
import android.webkit.WebView

import app.cell.DataRecorder
import app.probe.ProbeUtils

import bi.Ref

import xb.AppPreferences

import com.inmobi.media.b2_2
import com.inmobi.media.b9_2
import com.inmobi.media.c9_2
import com.inmobi.media.l9_2
import com.inmobi.media.n6
import com.inmobi.media.p3_2
import com.inmobi.media.pb_2
import com.inmobi.media.rb_2
import com.inmobi.media.s0
import com.inmobi.media.v7_2
import com.inmobi.media.w0_2
import com.inmobi.media.z1_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.gd_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.tc_2
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper
import com.vungle.ads.a1_2
import com.vungle.ads.internal.x0_2
import com.vungle.ads.m3_2
import com.vungle.ads.n1_2
import com.vungle.ads.r0
import com.vungle.ads.t1_2

import eb.LatchTask

import xh.CellInfo2

import java.io.Serializable
import java.util.Random
import java.util.concurrent.CountDownLatch

/**
 * One Runnable for many posted actions. caseId picks the call, and target and argument must have
 * the types that case casts them to, or run throws ClassCastException.
 */
class SwitchRunnable(
    val caseId: Int,
    val target: Any,
    val argument: Any,
) : Runnable {

    override fun run() {
        // Any caseId not listed, including negatives, falls to the last branch.
        when (caseId) {
            0 -> l9_2.a(target as b9_2, argument as c9_2)
            1 -> n6.a(target as n6, argument as b2_2)
            2 -> p3_2.a(target as WindowInsets, argument as Context)
            3 -> pb_2.a(target as pb_2, argument as rb_2)
            4 -> s0.a(target as s0, argument as ApplicationExitInfo)
            5 -> v7_2.a(target as z1_2, argument as v7_2)
            6 -> w0_2.c.a(target as Context, argument as w0_2.c)
            7 -> InMobiSdk.c(target as SdkInitializationListener, argument as String)
            // The latch step runs only after runnable returns normally; if runnable throws, it is
            // skipped.
            8 -> {
                val runnable = target as Runnable
                val latch = argument as CountDownLatch
                runnable.run()
                LatchTask(latch, 27).run()
            }
            9 -> {
                val webHost = target as gd_2
                val script = argument as String
                // Runs script by loading it as a javascript: URL.
                webHost.c.loadUrl("javascript:$script")
            }
            10 -> {
                val native = target as LevelPlayNativeAd
                val error = argument as IronSourceError
                // With no listener set, the failure is dropped.
                native.c?.onAdLoadFailed(native, error)
            }
            11 -> {
                val controller = target as com.ironsource.sdk.controller.t_2
                val functionName = argument as String
                val eventToSend =
                    com.ironsource.sdk.controller.l_2.b_2(functionName, controller.r()).a()
                controller.a0.a(eventToSend)
            }
            12 -> {
                val optOutEvent = target as tc_2
                val testSuiteActivity = argument as TestSuiteActivity
                // Order matters: d goes into c first, then c goes into the test suite container.
                optOutEvent.c?.addView(optOutEvent.d)
                testSuiteActivity.getContainer().addView(optOutEvent.c)
            }
            13 -> Dispatcher.b(target as Runnable, argument as Dispatcher)
            14 -> BillingWrapper.f(target as g8.n_2, argument as BillingWrapper)
            15 -> BillingWrapper.d(target as uk.c_2, argument as PurchasesError)
            16 -> {
                val context = target as Context
                val location = argument as Location
                val config = AppPreferences.findProbeConfig(context, location)
                // No config, no servers or no matching entry means no probe is run.
                if (config != null) {
                    val pkg = context.packageName
                    var match: com.bradania.android.sdk.d.a.l_2? = null
                    val servers = config.b
                    if (servers != null) {
                        for (ds in servers) {
                            val mask = ds.a
                            // An entry matches when its mask holds this app's package name, or
                            // holds "<FREE>" while AppPreferences.eq is 85. The first match wins.
                            if (mask.any { (it != null && it.contentEquals(pkg)) || (AppPreferences.eq == 85 && "<FREE>" == it) }) {
                                match = ds
                                break
                            }
                        }
                    }
                    if (match != null && match.c.isNotEmpty()) {
                        // One command is picked at random from the matched entry. The isNotEmpty
                        // check keeps nextInt from getting zero.
                        val pick = match.c[Random().nextInt(match.c.size)]
                        var cmd = pick.c()
                        // Commands must end with '|', so "a|b" becomes "a|b|". cmd must be
                        // non-empty here.
                        if (cmd[cmd.length - 1] != '|') cmd += "|"
                        val cfg = Ref()
                        System.currentTimeMillis()
                        // Id 7 with command "ping|" gives "PROBE|id=7<CMD>ping|".
                        cfg.command = "PROBE|id=${pick.b()}<CMD>$cmd"
                        cfg.type = "logc"
                        cfg.enabled = true
                        ProbeUtils.runProbeCommands(context, cfg)
                    }
                }
            }
            17 -> (target as DataRecorder).record(argument as Array<CellInfo2>)
            18 -> com.vungle.ads.o0_2.a(target as com.vungle.ads.o0_2, argument as m3_2)
            19 -> r0.f(target as com.vungle.ads.s0, argument as m3_2)
            20 -> n1_2.b(target as t1_2, argument as m3_2)
            21 -> x0_2.d(target as a1_2, argument as m3_2)
            22 -> x0_2.b(target as x0_2, argument as a1_2)
            23 -> com.vungle.ads.internal.load.j_2.a(target as com.vungle.ads.internal.load.j_2, argument as com.vungle.ads.internal.load.a_2)
            24 -> com.vungle.ads.internal.network.l_2.b(target as com.vungle.ads.internal.network.l_2, argument as String)
            25 -> wi.b_2.a(target as wi.b_2, argument as Serializable)
            26 -> com.vungle.ads.internal.platform.b_2.a(target as com.vungle.ads.internal.platform.b_2, argument as k4.a_2)
            27 -> yi.c_2.b(target as yi.c_2, argument as String)
            else -> com.vungle.ads.internal.ui.p_2.b(target as com.vungle.ads.internal.ui.p_2, argument as WebView)
        }
    }
}
