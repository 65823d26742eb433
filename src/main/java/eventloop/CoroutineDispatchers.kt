package eventloop

typealias CoroutineDispatchers = kotlinx.coroutines.Dispatchers
