package app.ui.header

import androidx.compose.runtime.Composable
import app.screens.BackgroundScaffold
import lm.AppDetails

/** The app header (icon, name, version) under the name the app-usage screen calls it by. */
object AppHeaderViews {
    @Composable
    fun AppHeaderRow(appDetails: AppDetails) = BackgroundScaffold(appDetails)
}
