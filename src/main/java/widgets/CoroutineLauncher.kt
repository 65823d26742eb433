package widgets

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.compose2.ActionButton

/** The full-width action button (app.compose2.ActionButton) under the name the tips dialog calls it by. */
@Composable
fun CoroutineLauncher(@StringRes text: Int, onClick: () -> Unit) = ActionButton(text, onClick = onClick)
