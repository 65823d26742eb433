/*
 * A no-op callback for places that need a () -> Unit but should do nothing.
 */
package app.calendar.picker

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
