package network

typealias ProbeLoggerApi = di.ApiService
