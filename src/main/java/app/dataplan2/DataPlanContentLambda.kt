/*
 * Wraps a composable callback so that invoking it picks a renderer by kind: kind 0 goes through
 * ComposeUtils.render, and any other value through the context's showPlanContent.
 */
package app.dataplan2

import android.content.Context
import androidx.compose.runtime.Composable
import app.core2.ComposeUtils
import app.purchase.PurchaseCallback

internal class DataPlanContentLambda(
    private val context: Context,
    private val kind: Int,
    private val tag: String,
    private val content: PurchaseCallback
) {

    @Composable
    operator fun invoke() =
        when (kind) {
            0 -> ComposeUtils.render(context, content, tag)
            else -> context.showPlanContent(content, tag)
        }

}
