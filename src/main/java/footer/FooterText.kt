package footer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.resources.AppColors
import oh.mypackage.hasnoname.R

/** The about screen's footer: the app's version ("Version" and its version name), centred, in [fontSize]. */
@Composable
fun FooterText(modifier: Modifier = Modifier, fontSize: TextUnit) {
    val context = LocalContext.current
    val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    Text(
        text = stringResource(R.string.version) + " " + versionName,
        modifier = modifier,
        color = AppColors.secondaryText,
        fontSize = fontSize,
        textAlign = TextAlign.Center,
    )
}
