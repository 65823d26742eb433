package jn

/**
 * The speed test screen's state under the name its location dialog's action gives it: app.speedtest.model.TestUiState
 * (its dialog and permission flags read under the action's names: unnamed's LibraryMemberNames).
 */
typealias SpeedTestState = app.speedtest.model.TestUiState
