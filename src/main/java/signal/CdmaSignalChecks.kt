package signal

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.compose2.renderTopBarWithBack
import app.datasaver.tips.TipArticleLoader
import app.datasaver.tips.TipsViewModel
import app.feedback.ui.FeedbackScreen
import app.functions.FunctionDispatcher
import m5.c0_2
import oh.mypackage.hasnoname.R
import unnamed.ViewModelFactory
import androidx.compose.runtime.rememberUpdatedState
import app.compose.internal.SpeedTestLambda
import app.speedtest.SpeedTestViewModel
import app.speedtest.ui.ListItemContent
import app.speedtest.ui.ScreenViewedTask
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import results.SpeedTestState
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** A future completed with what a callable gives (CallbackToFutureAdapter); and the menu's screens. */
object CdmaSignalChecks {
    @JvmStatic
    fun <V> asFuture(callable: Callable<V>): rb.l_2<V> {
        val future = CallbackToFutureAdapter.getFuture<V> { completer ->
            try {
                completer.set(callable.call())
            } catch (e: Exception) {
                completer.setException(e)
            }
            callable
        }
        return object : rb.l_2<V> {
            override fun addListener(listener: Runnable, executor: Executor) = future.addListener(listener, executor)
            override fun cancel(mayInterruptIfRunning: Boolean): Boolean = future.cancel(mayInterruptIfRunning)
            override fun isCancelled(): Boolean = future.isCancelled
            override fun isDone(): Boolean = future.isDone
            override fun get(): V = future.get()
            override fun get(timeout: Long, unit: TimeUnit): V = future.get(timeout, unit)
        }
    }

    /** The color with its alpha set to the given fraction (0..1) of full opacity; red, green and blue kept. */
    @JvmStatic
    fun applyAlpha(color: Int, alpha: Float): Int =
        android.graphics.Color.argb(Math.round(alpha * 255f), android.graphics.Color.red(color),
            android.graphics.Color.green(color), android.graphics.Color.blue(color))

    /**
     * The menu: a NavHost over the menu graph (FunctionDispatcher kind 25: the menu, the widget, floating-window,
     * data-alerts, feedback, data-consent, about and paywall screens), opening at the menu, whose exit runs [onBack].
     */
    @Composable
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun MenuScreen(context: Context, navController: NavHostController, onBack: () -> Unit) {
        NavHost(navController, "menu_screen", builder = FunctionDispatcher(25, navController, onBack) as (NavGraphBuilder) -> Unit)
    }

    /**
     * A tip's article (topic_details_screen): TipArticleLoader fills the article view model (factory type 3) with the
     * stored or built-in article [articleId]; its title and text show under the back bar. With no article, back.
     */
    @Composable
    @JvmStatic
    fun ArticleScreen(navController: c0_2, articleId: String?) {
        val context = LocalContext.current
        val viewModel: TipsViewModel = viewModel(factory = ViewModelFactory(context, 3))
        LaunchedEffect(articleId) {
            TipArticleLoader(viewModel, articleId?.toIntOrNull() ?: 0) { navController.o() }.load()
        }
        Column(Modifier.fillMaxSize()) {
            renderTopBarWithBack(true, viewModel.title.value) { navController.o() }
            LazyColumn(Modifier.padding(horizontal = 20.dp)) {
                item { Text(androidx.core.text.HtmlCompat.fromHtml(viewModel.content.value, 0).toString()) }
            }
        }
    }

    /**
     * The widget screen (widget_screen): its back bar, how to add a widget to the home screen, and the refresh hint
     * (unnamed.ScreenContentLambda's last kind), whose click refreshes the home-screen widgets.
     */
    @Composable
    @JvmStatic
    fun GuideScreen(navController: c0_2) {
        val context = LocalContext.current
        Column(Modifier.fillMaxSize()) {
            renderTopBarWithBack(true, stringResource(R.string.widget)) { navController.o() }
            Text(stringResource(R.string.add_widget_to_home), Modifier.padding(20.dp))
            LazyColumn { item(content = runtime.loweredAs(unnamed.ScreenContentLambda(context, 15))) }
        }
    }

    /** The feedback screen (feedback_screen): its back bar and the feedback section (its e-mail row). */
    @Composable
    @JvmStatic
    fun ReportScreen(navController: c0_2) {
        val context = LocalContext.current
        val section = remember(context) { FeedbackScreen(context, 1) }
        Column(Modifier.fillMaxSize()) {
            renderTopBarWithBack(true, stringResource(R.string.feedback)) { navController.o() }
            Column(Modifier.padding(horizontal = 20.dp)) { section(currentComposer, 0) }
        }
    }

    /**
     * The speed-test screen (speed_test_screen): its back bar and the test's body (SpeedTestLambda kind 3: the
     * device's name and IP, the gauge, the results and the start button) in the list's card (ListItemContent), over
     * the speed-test view model (factory type 5). Shown, it runs ScreenViewedTask: the screen view is logged, and the
     * first view starts the device-name and IP look-up and the interstitial.
     */
    @Composable
    @JvmStatic
    fun ArticlesScreen(navController: c0_2) {
        val context = LocalContext.current
        val viewModel: SpeedTestViewModel = viewModel(factory = ViewModelFactory(context, 5))
        LaunchedEffect(Unit) { ScreenViewedTask(context, viewModel)(this) }
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.widget_loading)).value
        val state = SpeedTestState(viewModel.uiStateCopy.value)
        val progress = rememberUpdatedState(state.gauge.reading.toFloatOrNull() ?: 0f)
        Column(Modifier.fillMaxSize()) {
            renderTopBarWithBack(true, stringResource(R.string.speed_test)) { navController.o() }
            if (composition != null) {
                LazyColumn { item(content = ListItemContent(16f, state, context, progress, viewModel, composition)) }
            }
        }
    }

    /**
     * The data-consent screen (app.core2.ComposeUtils.OverviewScreen) in the lowered shape of the screens
     * unnamed.ComposableSlotLambda restarts (mode 4): [changed], [defaults] (bit 1: the context's default), [context],
     * the composer and the nav controller. The screen reads the context of the composition, which is the one the
     * restart hands back.
     */
    @JvmStatic
    fun OverviewScreen(changed: Int, defaults: Int, context: android.content.Context?, composer: androidx.compose.runtime.Composer, navController: m5.c0_2) =
        runtime.runComposable(composer, changed) { app.core2.ComposeUtils.OverviewScreen(navController) }

    /**
     * The data-saving tips list (app.util.AppUtils.SummaryScreen) in the lowered shape of the screens
     * unnamed.ComposableSlotLambda restarts (mode 6 and above): [changed], [defaults] (bit 1: the context's default),
     * [context], the composer and the nav controller. The screen reads the context of the composition, which is the
     * one the restart hands back.
     */
    @JvmStatic
    fun ListScreen(changed: Int, defaults: Int, context: android.content.Context?, composer: androidx.compose.runtime.Composer, navController: m5.c0_2) =
        runtime.runComposable(composer, changed) { app.util.AppUtils.SummaryScreen(navController) }
}
