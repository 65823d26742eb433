package app.home

/** The end of a pull to refresh: the indicator goes and the caller hears of it. */
class RefreshCompleteLambda(private val viewModel: DataUsageViewModel, private val onProgress: () -> Unit) {
    fun run() {
        val settingsBuffer = viewModel.settingsState
        settingsBuffer.value = settingsBuffer.value.copy(isRefreshing = false)
        onProgress()
    }
}
