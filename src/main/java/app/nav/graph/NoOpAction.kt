/*
 * A shared function object whose invoke returns at once, doing nothing.
 */
package app.nav.graph

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
