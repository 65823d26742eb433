package app.probe

import android.appwidget.AppWidgetManager
import android.content.Context
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.widget.RemoteViews
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.onboarding.PermissionRationaleComposable
import app.onboarding.PermissionResultHandler
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.datausage.ui.MenuActionLambda
import app.onboarding.OnboardingCompleteCoroutine
import app.resources.AppColors
import app.util.AppUtils
import common.NetworkUtils
import oh.mypackage.hasnoname.R
import prefs.AppPreferences
import widgetdata.LoadedView
import java.net.HttpURLConnection
import java.net.URL

/**
 * The probe reports' device readings, the senders of the connection-check log (logC), and the plan widget's drawing
 * (static members); the class itself is the base of the floating window's screen events (`OnPickerStateChange`,
 * `ServiceStatusChange`), which the first commit's code gives under this name.
 */
abstract class ProbeUtils {
companion object {
    /** Whether fine or coarse location is granted, as the measurement SDK checks it. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean = eventloop.LatencyTester.hasLocationPermission(context)

    /** Whether the user has allowed this app usage access (the usage-stats app op). */
    @JvmStatic
    fun hasUsageStatsPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
        val mode = appOps.unsafeCheckOpNoThrow(
            android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName
        )
        return if (mode == android.app.AppOpsManager.MODE_DEFAULT) {
            context.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
        } else {
            mode == android.app.AppOpsManager.MODE_ALLOWED
        }
    }

    /** The default motion of a remembered indicator style: a spring. */
    @JvmStatic
    fun defaultMotion(): androidx.compose.animation.core.AnimationSpec<Float> = androidx.compose.animation.core.spring()

    @JvmStatic
    fun getAppVersion(context: Context): String = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        info.versionName + "|" + info.longVersionCode
    } catch (e: Exception) {
        "0.0|0"
    }

    /** The Wi-Fi RSSI (dBm) while on Wi-Fi, else "". */
    @JvmStatic
    fun getRssi(context: Context): String {
        if (!NetworkUtils.isWifiConnected(context)) return ""
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        return wifi?.connectionInfo?.rssi?.toString() ?: ""
    }

    /** The data network type's generation and number, "4G|13". */
    @JvmStatic
    fun getCellularType(context: Context, telephonyManager: TelephonyManager): String {
        val type = try {
            telephonyManager.dataNetworkType
        } catch (e: SecurityException) {
            return ""
        }
        val generation = when {
            NetworkUtils.isNrType(type) -> "5G"
            NetworkUtils.is4G(type) -> "4G"
            NetworkUtils.is3G(type) -> "3G"
            NetworkUtils.is2G(type) -> "2G"
            else -> ""
        }
        return "$generation|$type"
    }

    private fun signalStrength(context: Context) =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.signalStrength

    @JvmStatic
    fun getSignalStrengthString(context: Context): String = signalStrength(context)?.toString() ?: ""

    /** The level and dBm of each radio the signal strength lists, keyed by its type. */
    @JvmStatic
    fun getSignalExtras(context: Context): HashMap<String, Any> {
        val extras = HashMap<String, Any>()
        signalStrength(context)?.cellSignalStrengths?.forEach { cell ->
            val name = cell.javaClass.simpleName.replace("CellSignalStrength", "")
            extras[name + "Level"] = cell.level
            extras[name + "Dbm"] = cell.dbm
        }
        return extras
    }

    /** Resends a stored connection-check log to "/logc"; true on 200. */
    @JvmStatic
    fun sendBackupToLogC(context: Context, payload: String): Boolean =
        postJson(AppPreferences.get(context).logServerUrl + "/logc", payload)

    /** Runs a server-set probe command (SwitchRunnable case 16): an enabled one goes to its log ("/logc"); true on 200. */
    @JvmStatic
    fun runProbeCommands(context: Context, probe: bi.Ref): Boolean =
        probe.enabled && postJson(AppPreferences.get(context).logServerUrl + "/" + probe.type, probe.command)

    /** Posts a JSON text; true when the server answers 200. */
    @JvmStatic
    fun postJson(url: String, json: String): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.doOutput = true
            connection.connectTimeout = 60000
            connection.readTimeout = 60000
            connection.outputStream.use { it.write(json.toByteArray()) }
            connection.responseCode == 200
        } catch (e: Exception) {
            AppUtils.logStackTrace(e)
            false
        } finally {
            connection?.disconnect()
        }
    }

    /** Fills the plan widget's wide or narrow layout from the plan summary and shows it. */
    @JvmStatic
    fun updateWidgetWithPlan(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, view: LoadedView, isWide: Boolean) {
        val views = RemoteViews(
            context.packageName,
            if (isWide) R.layout.app_widget_with_plan_wide else R.layout.app_widget_with_plan
        )
        views.setTextViewText(R.id.widget_plan_title, view.title.ifEmpty { context.getString(R.string.widget_no_plan) })
        views.setTextViewText(R.id.widget_plan_subtitle, view.subtitle)
        views.setTextViewText(R.id.widget_plan_usage, context.getString(R.string.widget_plan_used, view.usage, view.limit))
        views.setTextViewText(R.id.widget_plan_remaining, context.getString(R.string.widget_remaining, view.remaining))
        views.setProgressBar(R.id.widget_plan_progress, 100, view.percent, false)
        views.setDisplayedChild(R.id.widget_flipper, view.currentDisplayedChildIndex)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /** A component's padding or margins before any is set: all four sides zero (vico's empty dimensions). */
    @JvmStatic
    fun createZeroPadding(): layout.MutableDimensions = layout.MutableDimensions(0f, 0f, 0f, 0f)

    /**
     * The onboarding's usage-access card: the step's progress, its message (text) and why the app asks, and a button
     * (enabled or not) to the usage-access settings. While it shows, the completion watcher moves on (onNext) once
     * the user comes back with usage access granted.
     */
    @Composable
    @JvmStatic
    fun EnableDataUsageCard(text: String, context: Context, progress: Float, enabled: Boolean, onNext: () -> Unit) {
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(Unit) { OnboardingCompleteCoroutine(lifecycleOwner, context, onNext)(this) }
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth(), color = AppColors.accent)
            Text(text = text, style = MaterialTheme.typography.titleLarge)
            Text(text = stringResource(R.string.we_use_android_usage_access_permission), style = MaterialTheme.typography.bodyLarge)
            Button(onClick = { MenuActionLambda(context, 10)() }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.grant_permission))
            }
        }
    }

    /**
     * The onboarding's usage-access step: the usage-access card at the step's [wasScreenTimeGoal] progress, whose
     * watcher moves on ([onNext]) once usage access is granted. (The goal the route carries is not shown.)
     */
    @Composable
    @JvmStatic
    fun GoalSelectionScreen(selectedGoalName: String?, wasScreenTimeGoal: Float, isScreenOnGoal: Boolean, onNext: () -> Unit) {
        EnableDataUsageCard(stringResource(R.string.data_usage_by_apps), LocalContext.current, wasScreenTimeGoal, true, onNext)
    }

    /** The onboarding's location step: the location card at the step's progress ([isScreenOnGoal]). */
    @Composable
    @JvmStatic
    fun GoalTargetScreen(isScreenOnGoal: Float, otherGoal: Boolean, onBack: () -> Unit) {
        LocationPermissionCard(isScreenOnGoal, otherGoal, LocalContext.current, onBack)
    }

    /**
     * The location permission page: the onboarding permission page with the location rationale, whose button asks
     * for fine location (PermissionRequestAction kind 1); once granted (PermissionResultHandler kind 1), [onNext].
     */
    @Composable
    @JvmStatic
    fun LocationPermissionCard(progress: Float, enabled: Boolean, context: Context, onNext: () -> Unit) {
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(context, onNext, 1))
        components.Components.PermissionPage(
            R.string.allow_and_continue, enabled, progress, null, R.drawable.icon_location_on, R.string.location_permission,
            locationRationale, false, null, permission.LaunchPermission(launcher, 1), currentComposer, 0, 392,
        )
    }

    private val locationRationale: @Composable () -> Unit = { PermissionRationaleComposable.LOCATION() }

    /** An entry that runs [onClick]: the big next button (ComponentPieces' showBigNavButton), for a lowered caller. */
    @JvmStatic
    fun ActionEntry(onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.runComposable(composer, changed) { app.compose2.showBigNavButton(onClick) }

    /** A section card titled [titleRes] in [color] (a packed colour) that runs [onClick]: AppComponents' showSection, for a lowered caller. */
    @JvmStatic
    fun MenuEntry(titleRes: Int, changed: Int, defaults: Int, color: Long, composer: androidx.compose.runtime.Composer, onClick: () -> Unit) =
        runtime.runComposable(composer, changed) { app.compose2.showSection(titleRes, androidx.compose.ui.graphics.Color(color.toULong()), onClick) }
}
}
