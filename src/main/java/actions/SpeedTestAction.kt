package actions

/** The speed-test screen's button action (start, or try again from the failure dialog): app.speedtest.ui.ConnectAction. */
typealias SpeedTestAction = app.speedtest.ui.ConnectAction
