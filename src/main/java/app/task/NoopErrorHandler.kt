/*
 * Error callback that accepts any Throwable and discards it.
 */
package app.task

object NoopErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit = Unit
}
