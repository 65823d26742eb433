package app.ui.lambda

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** activity-compose's ComponentActivityKt under this name: setContent with a lowered composable lambda. */
object ActivityContent {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: ComposableLambda) {
        activity.setContent(null) { content.invoke(currentComposer, 0) }
    }
}
