package app.util

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The app's helpers; only the members the code calls.
 */
object AppUtils {
    /** The string with this id, read from the composition's resources. */
    @Composable
    fun getStringResource(@StringRes id: Int): String = stringResource(id)
}
