package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.Base64
import android.util.Log
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import vm.AppInfoItem
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.zip.GZIPOutputStream
import text.ToStringBuilder

/**
 * The app's helpers, and the measurement SDK's log helpers; only the members the code calls. An open class,
 * as `app.core3.AbstractAppLogger` extends it; its members sit in its companion.
 */
open class AppUtils protected constructor() { companion object {
    private const val TAG = "SDK"

    /**
     * The app-info screen (app_info_screen): the app's details and requested permissions (vm.AppInfoItem) from its
     * view model (vm.AppInfoViewModel over [appPackage], [appUid], [isSystemApp]); its back bar pops.
     */
    @Composable
    @JvmStatic
    fun NavigationHost(navController: m5.c0_2, appUid: Int?, appPackage: String?, isSystemApp: Boolean?) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val viewModel: vm.AppInfoViewModel = androidx.lifecycle.viewmodel.compose.viewModel(factory = vm.AppInfoViewModelFactory(appPackage, appUid, isSystemApp, context))
        val dialogVisible = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(true) }
        androidx.compose.foundation.lazy.LazyColumn(contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = androidx.compose.ui.unit.Dp(16f))) {
            item { AppInfoItem(16f, viewModel.state.value, dialogVisible, navController) }
        }
    }

    /**
     * The data-saving tips list (data_saving_tips_screen): its back bar and the tips the tips view model publishes
     * (refreshTips: the 24-hour cache or the CMS) in ListItemComposable's rows: the last one loads the next page,
     * a tip opens its article (topic_details_screen).
     */
    @Composable
    @JvmStatic
    fun SummaryScreen(navController: m5.c0_2) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val viewModel: app.datasaver.tips.DataSavingTipsViewModel = androidx.lifecycle.viewmodel.compose.viewModel(factory = unnamed.ViewModelFactory(context, 2))
        androidx.compose.runtime.LaunchedEffect(Unit) { app.datasaver.tips.refreshTips(viewModel) }
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier) {
            app.compose2.renderTopBarWithBack(true, stringResource(oh.mypackage.hasnoname.R.string.data_saving_tips)) { navController.o() }
            androidx.compose.foundation.lazy.LazyColumn(androidx.compose.ui.Modifier.padding(horizontal = 20.dp)) {
                val state = viewModel.tipsUiState.value
                items(state.articleList.size) { index ->
                    app.compose.ListItemComposable(state.articleList, state, viewModel, navController).renderItem(this, index)
                }
            }
        }
    }

    /** The string with this id, read from the composition's resources. */
    @Composable
    fun getStringResource(@StringRes id: Int): String = stringResource(id)

    /** [getStringResource] as lowered code calls it, with its composer. */
    @JvmStatic
    fun getString(@StringRes id: Int, composer: androidx.compose.runtime.Composer): String = gh.a_2.Q1(id, composer)

    /**
     * A header title of no arguments (unnamed.ComposableDispatchLambda kind 2 restarts it): beside the tips list
     * in this class, the tips' title.
     */
    @JvmStatic
    fun HeaderTitle(composer: androidx.compose.runtime.Composer, changed: Int) = runtime.runComposable(composer, changed) {
        androidx.compose.material3.Text(stringResource(oh.mypackage.hasnoname.R.string.data_saving_tips))
    }

    /** The same string, under the name of the composable the lowered buttons call. */
    @JvmStatic
    fun getStringResource(@StringRes id: Int, composer: androidx.compose.runtime.Composer): String = getString(id, composer)

    @JvmStatic
    fun logMessage(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logFormatted(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(Locale.US, format, *args))
    }

    @JvmStatic
    fun logStackTrace(throwable: Throwable?) {
        Log.w(TAG, throwable)
    }

    @JvmStatic
    fun logThrowable(message: String?, throwable: Throwable?) {
        Log.w(TAG, message, throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable?, format: String, vararg args: Any?) {
        Log.w(TAG, String.format(Locale.US, format, *args), throwable)
    }

    @JvmStatic
    fun logFormat(format: String, args: Array<Any?>) {
        logFormatted(format, *args)
    }

    /** The text gzipped and Base64-encoded, as the log endpoints take large payloads. */
    @JvmStatic
    fun compressString(text: String): String = try {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(text.toByteArray(Charsets.UTF_8)) }
        Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    } catch (e: Exception) {
        logStackTrace(e)
        text
    }

    /** The text Base64-encoded, to travel inside another JSON document. */
    @JvmStatic
    fun encode(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    @JvmStatic
    fun simpleClassNameOf(obj: Any): ToStringBuilder = ToStringBuilder(obj.javaClass.simpleName)

    /** The color list at index, or the plain color there when it holds no list. */
    @JvmStatic
    fun getColorStateListOrDefault(context: Context, attributes: TypedArray, index: Int): ColorStateList =
        attributes.getColorStateList(index) ?: ColorStateList.valueOf(attributes.getColor(index, 0))

    // GSM readings within their defined ranges, else null.

    private fun within(value: Int, min: Int, max: Int): Int? = if (value in min..max) value else null

    @JvmStatic
    fun validGsmDbm(value: Int): Int? = within(value, -113, -51)

    @JvmStatic
    fun validGsmDbm(value: Int?): Int? = value?.let { validGsmDbm(it) }

    @JvmStatic
    fun validGsmBitErrorRate(value: Int): Int? = within(value, 0, 7)

    @JvmStatic
    fun validGsmLevel(value: Int): Int? = within(value, 0, 4)

    @JvmStatic
    fun validGsmTimingAdvance(value: Int): Int? = within(value, 0, 219)

    /** GSM ASU (0..31) to dBm, else null. */
    @JvmStatic
    fun gsmAsuToDbm(asu: Int): Int? = if (asu in 0..31) 2 * asu - 113 else null

    /** The smaller of two floats (NaN when either is NaN). */
    @JvmStatic
    fun minFloat(a: Float, b: Float): Float = Math.min(a, b)
} }
