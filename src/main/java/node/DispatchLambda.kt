package node

/**
 * A dialog's action that hands its callback a fixed answer. Kind 4 is the colour picker's Cancel: the picker closes
 * with no colour picked (null).
 */
class DispatchLambda(private val kind: Int, private val callback: (Any?) -> Any?) : () -> Any? {
    override fun invoke(): Any? = callback(null)
}
