/*
 * Shared no-op callback for places that need a () -> Unit.
 */
package vm

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
