package app.network

typealias NetworkUtils = common.NetworkUtils
