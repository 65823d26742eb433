package app.network

typealias NetworkSpeedData = lm.NetworkSpeedData
