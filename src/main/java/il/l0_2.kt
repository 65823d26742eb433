package il

/** R8's name for kotlinx.coroutines' MutableSharedFlow. */
typealias l0_2 = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
