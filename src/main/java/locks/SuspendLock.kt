package locks

/** kotlinx.coroutines' Mutex. */
typealias SuspendLock = kotlinx.coroutines.sync.Mutex
