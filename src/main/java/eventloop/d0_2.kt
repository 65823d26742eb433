package eventloop

/** R8's name for kotlinx.coroutines' CoroutineScope. */
typealias d0_2 = kotlinx.coroutines.CoroutineScope
