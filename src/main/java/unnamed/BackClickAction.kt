package unnamed

import analytics.Analytics
import android.content.Context
import androidx.compose.runtime.MutableState
import app.compose2.AppComponentsKt

// caseIndex 0 handles the plain back click; any other value the back click from the edit screen.
class BackClickAction(
    val context: Context,
    val navigator: m5.c0_2,
    val showDialog: MutableState<Boolean>,
    val caseIndex: Int,
) : () -> Unit {

    /**
     * Both paths clear showDialog first and log different events, so the plain back and the edit
     * back can be told apart.
     */
    override fun invoke() {
        if (caseIndex == 0) {
            showDialog.value = false
            Analytics.logEvent(context, "data_plan_back_clicked", null)
            navigator.o()
        } else {
            showDialog.value = false
            Analytics.logEvent(context, "data_plan_edit_back_clicked", null)
            navigator.o()
            // Runs after navigator.o(), so this navigation is issued last.
            AppComponentsKt.navigateTo(navigator, "data_plan_screen")
        }
    }
}
