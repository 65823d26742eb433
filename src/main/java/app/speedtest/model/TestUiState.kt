package app.speedtest.model

/** The speed-test screen's state, as `SpeedTestViewModel` and `SpeedTestReporter` change it. */
data class TestUiState(
    val isTestRunning: Boolean,
    val handleLocationDialog: Boolean,
    val isConnecting: Boolean,
    val isTestFailed: Boolean,
    val isAdLoading: Boolean,
    val isLocationPermissionDialogShown: Boolean,
    val handleInternetPopup: Boolean,
    val currentTest: TestResultItem,
    val downloadGraph: SpeedValue,
    val uploadGraph: SpeedValue,
    val pingInfo: PingInfo,
    val buttonText: Int
)
