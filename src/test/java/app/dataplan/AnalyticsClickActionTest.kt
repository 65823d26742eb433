package app.dataplan

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsClickActionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theHomeIconsLogTheirEventBeforeGoingToTheirRoute() {
        val routes = mutableListOf<String>()
        AnalyticsClickAction(context, { routes += "premium:" + events().size }, 0).invoke()
        AnalyticsClickAction(context, { routes += "alerts:" + events().size }, 1).invoke()
        assertEquals(listOf("home_premium_icon_clicked", "home_data_alerts_icon_clicked"), events())
        assertEquals(listOf("premium:1", "alerts:2"), routes)
    }

    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
}
