package nk

/** Kotlin's CoroutineSingletons (internal to the standard library) under R8's name: the marker a suspending call returns. */
object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
