package app.data

import android.app.Application
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.NetworkStats
import android.net.NetworkTemplate
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NetworkUsageQueryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** One summary row as the stats service reports it: network, uid, roaming, received and sent bytes. */
    private class Row(val matchRule: Int, val uid: Int, val roaming: Boolean, val rx: Long, val tx: Long)

    /** Puts in place the NetworkStatsManager that the app gets, over a stats service whose summaries hold these rows. */
    private fun serveRows(rows: List<Row>) {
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
        val service = proxy(Class.forName("android.net.INetworkStatsService")) { name, _ ->
            if (name == "openSessionForUsageStats") session else null
        }
        val serviceType = Class.forName("android.net.INetworkStatsService")
        val manager = ReflectionHelpers.callConstructor(
            NetworkStatsManager::class.java,
            ReflectionHelpers.ClassParameter.from(Context::class.java, context),
            ReflectionHelpers.ClassParameter(serviceType, service),
        )
        Shadows.shadowOf(context as Application).setSystemService(Context.NETWORK_STATS_SERVICE, manager)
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

    @Test
    fun totalsSplitMobileRoamingAndWifiPerDeviceAndPerUid() {
        serveRows(
            listOf(
                Row(NetworkTemplate.MATCH_MOBILE, 10001, false, 3_000, 1_000),
                Row(NetworkTemplate.MATCH_MOBILE, 10002, false, 500, 500),
                Row(NetworkTemplate.MATCH_MOBILE, 10001, true, 200, 100),
                Row(NetworkTemplate.MATCH_WIFI, 10001, false, 40_000, 2_000),
                Row(NetworkTemplate.MATCH_WIFI, 10002, false, 7_000, 3_000),
            )
        )
        val query = NetworkUsageQuery(context)
        query.startTime = 0L
        query.endTime = System.currentTimeMillis()

        assertEquals(5_000L, query.getRoamingBytes())
        assertEquals(300L, query.getForeignRoamingBytes())
        assertEquals(52_000L, query.getWifiBytes())
        assertEquals(57_300L, query.getTotalBytes())

        assertEquals(4_000L, query.getRoamingBytesForUid(10001))
        assertEquals(300L, query.getForeignRoamingBytesForUid(10001))
        assertEquals(0L, query.getForeignRoamingBytesForUid(10002))
        assertEquals(10_000L, query.getWifiBytesForUid(10002))
    }
}
