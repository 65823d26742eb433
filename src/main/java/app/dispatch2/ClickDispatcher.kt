package app.dispatch2

import android.view.View

import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import com.ironsource.s7_2

/**
 * caseId 0 forwards the click to o8_2.a. Every other value treats target as s7_2.
 */
class ClickDispatcher(
    val caseId: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> o8_2.a(target as o8_2, argument as c8_2, view)
            else -> {
                val holder = target as s7_2
                val viewName = argument as s7_2.b_2
                // Nothing happens when i is null.
                holder.i?.a(viewName)
            }
        }
    }
}
