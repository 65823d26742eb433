package testing

import android.app.Application
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.net.NetworkStats
import android.net.NetworkTemplate
import apps.AppsRepository
import entity.AppEntry
import oh.mypackage.hasnoname.database.MyDatabase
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

/**
 * Maps (uid 10001) and Chat (10002) installed and in the apps table, with mobile use for both (Chat's while roaming)
 * and Wi-Fi use for Chat: 3 000 + 1 072, 1 024 and 5 120 + 3 072 bytes.
 */
suspend fun serveTwoAppsUsage(context: Context, database: MyDatabase) {
    installApp(context, "com.example.maps", 10001, "Maps")
    installApp(context, "com.example.chat", 10002, "Chat")
    AppsRepository(database.appsDao()).saveApps(
        listOf(AppEntry("Maps", "com.example.maps", 0, 10001, false), AppEntry("Chat", "com.example.chat", 0, 10002, false))
    )
    serveStatsRows(
        context, listOf(
            StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 3_000, 1_072),
            StatsRow(NetworkTemplate.MATCH_MOBILE, 10002, true, 1_024, 0),
            StatsRow(NetworkTemplate.MATCH_WIFI, 10002, false, 5_120, 3_072),
        )
    )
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
