/*
 * Creates the app info view model from the screen's nullable arguments and a repository built on
 * the application context.
 */
package vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.AppInfoRepository

class AppInfoViewModelFactory(
    private val packageName: String?,
    private val iconRes: Int?,
    private val useResourceIcon: Boolean?,
    private val context: Context
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted: every call builds a new repository and AppInfoViewModel, cast
     * unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val application = context.applicationContext
        val repository = AppInfoRepository(application)

        return AppInfoViewModel(
            packageName,
            iconRes,
            useResourceIcon,
            repository
        ) as T
    }
}
