package app.speedtest

/** The SSE upload worker, whose event stream reports the bytes the server has received. */
typealias SpeedTestSession = app.speedtest2.UploadSseThread
