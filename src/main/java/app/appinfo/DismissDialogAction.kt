/*
 * A dismiss callback with two behaviours. The behaviour is chosen by which public constructor
 * builds it, since both constructors take the same three values in a different order.
 */
package app.appinfo

import androidx.compose.runtime.MutableState
import m5.c0_2
import oh.mypackage.hasnoname.MyApplication

class DismissDialogAction private constructor(
    private val pathNode: Int,
    private val navController: c0_2?,
    private val onDismiss: () -> Unit,
    private val showStarter: MutableState<Boolean>
) : Function0<Unit> {

    constructor(
        navController: c0_2?,
        onDismiss: () -> Unit,
        showStarter: MutableState<Boolean>
    ) : this(1, navController, onDismiss, showStarter)

    constructor(
        onDismiss: () -> Unit,
        navController: c0_2,
        showStarter: MutableState<Boolean>
    ) : this(0, navController, onDismiss, showStarter)

    override fun invoke() {
        // Path 0 (onDismiss passed first) hides the state, runs onDismiss, then calls
        // navController.o(); the controller must be non-null here. The other path allows a null
        // controller. It calls o() first, sets MyApplication.appOpenEnabled to true, then hides
        // the state and runs onDismiss.
        when (pathNode) {
            0 -> {
                showStarter.value = false
                onDismiss()
                navController!!.o()
            }
            else -> {
                navController?.o()
                MyApplication.appOpenEnabled = true
                showStarter.value = false
                onDismiss()
            }
        }
    }
}
