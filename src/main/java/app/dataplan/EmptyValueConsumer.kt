/*
 * No-op (Int) -> Unit that ignores the value it receives.
 */
package app.dataplan

object EmptyValueConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
