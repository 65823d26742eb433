/*
 * Callback over one state holder whose mode fixes the effect: modes 0 and 5 set true, modes 3, 6
 * and 8 flip the value, mode 2 returns the held list, and the rest set false.
 */
package unnamed

import y0.n1_2
import y0.s3_2

class ToggleAction(
    val flag: n1_2<Any?>,
    val mode: Int
) : () -> Any? {
    // mode 2 reads the held list; the other modes set or flip the flag
    override fun invoke(): Any? {
        when (mode) {
            0 -> flag.setValue(true)
            1 -> flag.setValue(false)
            2 -> {
                val state: s3_2<*>? = flag
                return if (state != null) state.getValue() as List<*>? else null
            }
            // Flipping casts the current value to Boolean, so these modes need the holder to
            // contain a Boolean. Every mode except 2 returns Unit.
            3 -> flag.setValue(!(flag.getValue() as Boolean))
            4 -> flag.setValue(false)
            5 -> flag.setValue(true)
            6 -> flag.setValue(!(flag.getValue() as Boolean))
            7 -> flag.setValue(false)
            8 -> flag.setValue(!(flag.getValue() as Boolean))
            else -> flag.setValue(false)
        }
        return Unit
    }
}
