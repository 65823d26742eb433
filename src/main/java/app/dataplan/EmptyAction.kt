/*
 * No-op () -> Unit for callers that require a callback.
 */
package app.dataplan

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
