package about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AppColors
import app.resources.manropeFamily
import app.screens.ComposeScreens
import navigation.NavController
import oh.mypackage.hasnoname.R
import runtime.Composer
import runtime.updateChangedFlags

/** The about page's content: what the app does, and its version. */
object AboutSingletons {
    @JvmField
    val content: @Composable () -> Unit = {
        val context = LocalContext.current
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        Column(Modifier.padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.about_app_text), color = AppColors.primaryText, fontSize = 14.sp, fontFamily = manropeFamily)
            Text(stringResource(R.string.app_version, version), color = AppColors.secondaryText, fontSize = 12.sp, fontFamily = manropeFamily)
        }
    }
}

/** Restarts the about screen with its arguments. */
class AboutRestart(private val navController: NavController, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) = ComposeScreens.AboutScreen(navController, composer, updateChangedFlags(changed or 1))
}
