@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package p0

import androidx.compose.material3.TooltipState

/**
 * R8's bucket of small Material 3 lambdas; kind 3 (the one built here) is a tooltip's dismissal: the tooltip state
 * [third] dismisses it.
 */
class d0_2(private val kind: Int, private val second: Any?, private val third: Any?) : () -> Any? {
    override fun invoke(): Any? {
        (third as TooltipState).dismiss()
        return Unit
    }
}
