package eventloop

typealias CoroutineJob = kotlinx.coroutines.Job
