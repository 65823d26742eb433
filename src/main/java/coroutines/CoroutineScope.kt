package coroutines

/** kotlinx.coroutines' CoroutineScope, under the name the code uses. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
