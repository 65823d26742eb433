package i2

/**
 * R8's bucket of small app lambdas over one captured value; kinds 27 and 28 (the ones built here) are the privacy
 * toggles' change handlers: the new choice goes to the data-collection consent toggle [first] (a qn.g_2, kind 27)
 * or to the crash-report toggle (an rn.f_2, kind 28), which store it.
 */
class p0_2(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(checked: Any?): Any? {
        if (kind == 27) (first as qn.g_2).set(checked as Boolean) else (first as rn.f_2).set(checked as Boolean)
        return Unit
    }
}
