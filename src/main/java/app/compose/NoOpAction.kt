/*
 * A shared callback that does nothing when invoked, for any slot that needs a no-argument handler.
 */
package app.compose

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
