package fl

/** R8's name for kotlinx.coroutines' CoroutineDispatcher. */
typealias z_2 = kotlinx.coroutines.CoroutineDispatcher
