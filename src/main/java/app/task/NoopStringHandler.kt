/*
 * String callback that accepts any value and discards it.
 */
package app.task

object NoopStringHandler : (String) -> Unit {
    override fun invoke(p1: String): Unit = Unit
}
