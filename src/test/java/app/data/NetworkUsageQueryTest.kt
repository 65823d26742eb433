package app.data

import android.content.Context
import android.net.NetworkTemplate
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StatsRow
import testing.serveStatsRows

@RunWith(RobolectricTestRunner::class)
class NetworkUsageQueryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun totalsSplitMobileRoamingAndWifiPerDeviceAndPerUid() {
        serveStatsRows(
            context,
            listOf(
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, false, 3_000, 1_000),
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10002, false, 500, 500),
                StatsRow(NetworkTemplate.MATCH_MOBILE, 10001, true, 200, 100),
                StatsRow(NetworkTemplate.MATCH_WIFI, 10001, false, 40_000, 2_000),
                StatsRow(NetworkTemplate.MATCH_WIFI, 10002, false, 7_000, 3_000),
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
