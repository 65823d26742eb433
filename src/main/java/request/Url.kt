package request

typealias Url = okhttp3.HttpUrl
