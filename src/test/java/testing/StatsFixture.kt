package testing

import android.app.Application
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.net.NetworkStats
import android.net.NetworkTemplate
import org.robolectric.Shadows
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

/** One summary row as the stats service reports it: network, uid, roaming, received and sent bytes. */
class StatsRow(val matchRule: Int, val uid: Int, val roaming: Boolean, val rx: Long, val tx: Long)

/** Puts in place the NetworkStatsManager that the app gets, over a stats service whose summaries hold these rows. */
fun serveStatsRows(context: Context, rows: List<StatsRow>) {
    val session = proxy(Class.forName("android.net.INetworkStatsSession")) { name, args ->
        if (name != "getSummaryForAllUid") return@proxy null
        val template = args[0] as NetworkTemplate
        val stats = NetworkStats(0L, rows.size)
        rows.filter { it.matchRule == template.matchRule }.forEach {
            stats.insertEntry(
                NetworkStats.Entry("iface", it.uid, NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE,
                    NetworkStats.METERED_NO, if (it.roaming) NetworkStats.ROAMING_YES else NetworkStats.ROAMING_NO,
                    NetworkStats.DEFAULT_NETWORK_NO, it.rx, 1L, it.tx, 1L, 0L)
            )
        }
        stats
    }
    val serviceType = Class.forName("android.net.INetworkStatsService")
    val service = proxy(serviceType) { name, _ -> if (name == "openSessionForUsageStats") session else null }
    val manager = ReflectionHelpers.callConstructor(
        NetworkStatsManager::class.java,
        ReflectionHelpers.ClassParameter.from(Context::class.java, context),
        ReflectionHelpers.ClassParameter(serviceType, service),
    )
    Shadows.shadowOf(context as Application).setSystemService(Context.NETWORK_STATS_SERVICE, manager)
}

/** Installs a package with this uid, label and a plain icon, requesting these permissions. */
fun installApp(context: Context, packageName: String, uid: Int, label: String = packageName, vararg permissions: String) {
    val info = PackageInfo()
    info.packageName = packageName
    info.requestedPermissions = arrayOf(*permissions)
    info.applicationInfo = ApplicationInfo().also {
        it.packageName = packageName
        it.uid = uid
        it.nonLocalizedLabel = label
    }
    Shadows.shadowOf(context.packageManager).installPackage(info)
    Shadows.shadowOf(context.packageManager).setApplicationIcon(packageName, ColorDrawable())
}

private fun proxy(type: Class<*>, answer: (String, Array<Any?>) -> Any?): Any =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        answer(method.name, args ?: emptyArray()) ?: when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            else -> null
        }
    }
