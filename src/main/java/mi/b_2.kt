package mi

import androidx.compose.runtime.MutableState

/**
 * R8's merged app lambda over [first] and [second]; [kind] picks the body. The code builds kind 2 only:
 * the plan sheet's end-date dismiss, which sets the sheet back to its start-date picker ([first], a
 * MutableState of Boolean) and closes it ([second]), leaving the plan's dates as they were.
 */
class b_2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> {
                (first as MutableState<Boolean>).value = true
                (second as () -> Any?).invoke()
            }
        }
    }
}
