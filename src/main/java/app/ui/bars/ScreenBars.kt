package app.ui.bars

import androidx.compose.runtime.Composable
import app.compose2.BackNavigationBarWithAction

/** The screens' top bars under the name the app-usage screen calls them by. */
object ScreenBars {
    /** The back arrow (runs [onBack] while [backEnabled]), the title and the options icon ([onOptionsClick]). */
    @Composable
    fun ScreenTopBar(backEnabled: Boolean, title: String, onOptionsClick: () -> Unit, onBack: () -> Unit) =
        BackNavigationBarWithAction(backEnabled, title, onOptionsClick, onBack)
}
