package concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter

/** concurrent-futures' CallbackToFutureAdapter.Completer: the setter side of a callback's future. */
typealias Completer = CallbackToFutureAdapter.Completer<Any?>

/**
 * CallbackToFutureAdapter's SafeFuture (private to the library; its jar is not rewritten by the build, so this
 * reaches its members by reflection, as `app.core.HostActivity` reaches appcompat's): the completer's future.
 */
class SafeFuture(@JvmField val future: Any) {
    /** The future that holds the result (SafeFuture.delegate, an AbstractResolvableFuture). */
    val delegate: Delegate get() = Delegate(future.javaClass.getDeclaredField("delegate").also { it.isAccessible = true }.get(future)!!)

    /** AbstractResolvableFuture's cancel and its protected setException. */
    class Delegate(private val future: Any) {
        fun cancel(mayInterruptIfRunning: Boolean): Boolean = (future as java.util.concurrent.Future<*>).cancel(mayInterruptIfRunning)

        fun setException(throwable: Throwable): Boolean {
            val method = androidx.concurrent.futures.AbstractResolvableFuture::class.java
                .getDeclaredMethod("setException", Throwable::class.java)
            method.isAccessible = true
            return method.invoke(future, throwable) as Boolean
        }
    }
}
