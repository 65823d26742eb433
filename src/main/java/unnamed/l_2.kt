package unnamed

/**
 * R8's bucket of small app click lambdas; kind 10 (the one built here, an info card's button) runs
 * the card's [onClick].
 */
class l_2(private val info: Any?, private val context: Any?, private val onClick: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        onClick()
        return Unit
    }
}
