/*
 * Callback that reports index minus offset to onIndexChange. With index 5 and offset 1 it passes
 * 4, and kind never changes the result.
 */
package app.calendar.picker

class DecrementMonthAction(
    private val onIndexChange: (Int) -> Unit,
    private val index: Int,
    private val offset: Int,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> onIndexChange(index - offset)
            else -> onIndexChange(index - offset)
        }
    }
}
