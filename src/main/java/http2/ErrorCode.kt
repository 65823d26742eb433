package http2

typealias ErrorCode = okhttp3.internal.http2.ErrorCode
