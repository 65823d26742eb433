package http

typealias ResponseBody = okhttp3.ResponseBody
