package animation.transition

/**
 * R8's bucket of small one-argument lambdas; [kind] selects the body. Kinds 19 and 20 (a text
 * field's value change, a picker's selection) hand the value on to the callback [first].
 */
class y0_2(private val kind: Int, private val first: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (first as (Any?) -> Any?).invoke(value)
        return Unit
    }
}
