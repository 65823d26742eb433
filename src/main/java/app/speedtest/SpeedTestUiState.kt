package app.speedtest

/** The speed-test screen's state as the list item names it: the state kind 3 of SpeedTestLambda draws. */
typealias SpeedTestUiState = results.SpeedTestState
