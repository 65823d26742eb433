package speed

typealias NetworkSpeedData = lm.NetworkSpeedData
