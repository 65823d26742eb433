package app.core2

typealias BackgroundDispatcher = kotlin.coroutines.CoroutineContext
