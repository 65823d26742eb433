package oh.mypackage.hasnoname

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import dataplan.CustomRecurringPlan
import dataplan.DailyRecurringPlan
import dataplan.DataLimitValues
import dataplan.DataPlanInfo
import dataplan.MonthlyRecurringPlan
import dataplan.NonRecurringPlan
import dataplan.ThreeMonthsRecurringPlan
import dataplan.WeeklyRecurringPlan
import kotlinx.coroutines.runBlocking
import oh.mypackage.hasnoname.database.MyDatabase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import planrepository.DataPlanInfoRepository
import testing.serveStatsRows
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android does and writes what its screen shows: `mvn -B -ntp test -Dtest=StartApp
 * -Dstart.user=new|returning` (README, "Starting the app"). A returning user has been through onboarding, has
 * granted usage access, location and the battery exemption, and has two stored data plans. The launcher intent
 * from the manifest starts `AskPermissions` (Robolectric has started `MyApplication`); after `start.seconds` of
 * the app's time (default 10) the screen's text, from the composition's semantics, goes to
 * `target/start-<user>.txt` and a picture of the window to `target/start-<user>.png`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w392dp-h850dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val user = System.getProperty("start.user", "new")
        val app = ApplicationProvider.getApplicationContext<Context>()
        // the device's network-stats service (Robolectric has none), with no traffic counted yet
        serveStatsRows(app, emptyList())
        if (user == "returning") returningUser(app)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(AskPermissions::class.java, launcher).setup().get()
        val end = System.currentTimeMillis() + 60_000
        repeat(System.getProperty("start.seconds", "10").toInt() * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (System.currentTimeMillis() < end) Thread.sleep(10)
        }

        val out = File("target").apply { mkdirs() }
        val text = StringBuilder()
        composeViews(activity.window.decorView).forEach { view ->
            val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
            write(root, 0, text)
        }
        File(out, "start-$user.txt").writeText(text.toString())

        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File(out, "start-$user.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartApp ($user): ${File(out, "start-$user.txt").absolutePath}, start-$user.png\n$text")
    }

    /**
     * Onboarding done, the splash ad settings a first start's remote config stores, every permission the first screen
     * checks granted, two data plans stored.
     */
    private fun returningUser(app: Context) {
        app.getSharedPreferences("settings_shared_preferences_file", Context.MODE_PRIVATE).edit()
            .putBoolean("IS_NEW_USER", false)
            .putBoolean("IS_NEW_USER_VERSION5", false)
            .putBoolean("IS_DATA_COLLECTION_CONSENT_SHOWN", true)
            .putBoolean("SplashAdEnabled", true)
            .putString("adMobSplashInterstitialAdUnit", "splash-interstitial-unit-1")
            .commit()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(app as android.app.Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val repository = DataPlanInfoRepository(MyDatabase.getInstance(app).planDao())
        runBlocking {
            repository.insertPlan(plan("Monthly plan", 2, DataLimitValues(1, "10", true)))
            repository.insertPlan(plan("Daily plan", 0, DataLimitValues(0, "500", true)))
        }
    }

    private fun plan(name: String, durationType: Int, limit: DataLimitValues) = DataPlanInfo(
        0, name, true, 0, durationType, 0, limit, DailyRecurringPlan(0, 0),
        WeeklyRecurringPlan(1), MonthlyRecurringPlan(1), ThreeMonthsRecurringPlan(1), CustomRecurringPlan(1, 7),
        NonRecurringPlan("0", "1")
    )

    private fun composeViews(view: View): List<ComposeView> = when (view) {
        is ComposeView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** One line per node that shows text or describes itself, indented by its depth. */
    private fun write(node: SemanticsNode, depth: Int, out: StringBuilder) {
        val config = node.config
        val parts = listOfNotNull(
            config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
            config.getOrNull(SemanticsProperties.ContentDescription)?.let { "(" + it.joinToString(" ") + ")" },
            config.getOrNull(SemanticsProperties.Role)?.let { "<$it>" }
        )
        var next = depth
        if (parts.isNotEmpty()) {
            out.append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
            next = depth + 1
        }
        node.children.forEach { write(it, next, out) }
    }
}
