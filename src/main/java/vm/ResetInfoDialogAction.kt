/*
 * Callback that clears the dialog's visibility flag first and then calls o() on the given
 * controller.
 */
package vm

import androidx.compose.runtime.MutableState
import m5.c0_2

class ResetInfoDialogAction(
    private val dialogController: c0_2,
    private val dialogVisible: MutableState<Boolean>,
    private val variant: Int = 0
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        dialogController.o()
    }
}
