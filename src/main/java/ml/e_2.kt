package ml

import kotlinx.coroutines.sync.Mutex

/** R8's name for kotlinx.coroutines' MutexKt: a is Mutex() (unlocked at first). */
object e_2 {
    @JvmStatic
    fun a(): Mutex = Mutex()
}
