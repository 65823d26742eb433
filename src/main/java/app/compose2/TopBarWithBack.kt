package app.compose2

import androidx.compose.runtime.Composable

/**
 * A screen's top bar under the name the app-info screen calls: AppComponentsKt's BackNavigationBar, whose
 * back arrow runs onBack only while backEnabled holds (the screen clears it as it leaves).
 */
@Composable
fun renderTopBarWithBack(backEnabled: Boolean, title: String, onBack: () -> Unit) =
    BackNavigationBar(navigationEnabled = backEnabled, title = title, onNavClick = onBack)
