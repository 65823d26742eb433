package chartui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import chart.ChartEntry

/** The usage chart's view model: its [state] and the entry selected before the current one. */
class ChartViewModel : ViewModel() {
    val state: MutableState<ChartUiState> = mutableStateOf(ChartUiState())

    var lastSelection: ChartEntry? = null
}
