package app.util

import android.util.Log
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale

/**
 * The app's helpers, and the measurement SDK's log helpers; only the members the code calls.
 */
object AppUtils {
    private const val TAG = "SDK"

    /** The string with this id, read from the composition's resources. */
    @Composable
    fun getStringResource(@StringRes id: Int): String = stringResource(id)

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
}
