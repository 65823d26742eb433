package layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AppColors
import app.resources.manropeFamily
import app.screens.ComposeScreens
import navactions.BackAction
import navigation.NavController
import oh.mypackage.hasnoname.R
import runtime.Composer
import runtime.loweredAs
import runtime.runComposable

/** The floating-window screen's page: a back button and the title, then the screen's settings ([content]). */
class FloatingScaffold(private val kind: Int, private val content: Any, private val navController: NavController) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(Modifier.fillMaxSize().background(AppColors.background)) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                ComposeScreens.BackIconButton(BackAction(navController, 9), currentComposer, 0)
                Text(
                    stringResource(R.string.floating_window), color = AppColors.primaryText, fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold, fontFamily = manropeFamily,
                )
            }
            loweredAs<@Composable () -> Unit>(content)()
        }
    }
}
