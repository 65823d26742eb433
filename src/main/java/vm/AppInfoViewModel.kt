package vm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.AppInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app-info screen's state: one app's name, version, icon and requested permissions, loaded once by
 * LoadAppInfoRoutine when the view model is made.
 */
class AppInfoViewModel(
    val packageName: String?,
    val iconRes: Int?,
    val useResourceIcon: Boolean?,
    val repository: AppInfoRepository
) : ViewModel() {

    val state: MutableState<AppInfoScreenState> =
        mutableStateOf(AppInfoScreenState(AppDetails("", "", null), ""))

    init {
        viewModelScope.launch(Dispatchers.IO) {
            LoadAppInfoRoutine(this@AppInfoViewModel)()
        }
    }
}
