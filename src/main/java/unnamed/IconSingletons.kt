package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import oh.mypackage.hasnoname.R

/** The composable singletons of the screens' icon buttons: [back] is the back button's icon (the app's back arrow). */
object IconSingletons {
    @JvmField
    val back: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.icon_arrow_left_curved), stringResource(R.string.go_back))
    }
}
