package unnamed

import androidx.compose.runtime.MutableState

/** R8's bucket of small app lambdas; kind 6 (the one built here) flips the Boolean held by [first]. */
class e_2(private val first: Any?, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val state = first as MutableState<Boolean>
        state.value = !state.value
        return Unit
    }
}
