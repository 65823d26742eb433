package fl

/** R8's name for kotlinx.coroutines' CoroutineScope (also eventloop.d0_2). */
typealias d0_2 = kotlinx.coroutines.CoroutineScope
