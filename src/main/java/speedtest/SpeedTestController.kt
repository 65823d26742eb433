package speedtest

/** The speed test's view model, as the location-permission result starts a test through it. */
typealias SpeedTestController = app.speedtest.SpeedTestViewModel
