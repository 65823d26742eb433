package app.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import oh.mypackage.hasnoname.R
import theme.titleStyle

/**
 * A screen's top bar: the back arrow at the start, the title in the middle. The arrow runs onBack only
 * while backEnabled holds (the screen clears it as it leaves, so a second tap pops nothing more).
 * The same bar as AppComponentsKt's BackNavigationBar, which stays out of the build for now.
 */
@Composable
fun renderTopBarWithBack(backEnabled: Boolean, title: String, onBack: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Icon(
            painter = painterResource(R.drawable.icon_arrow_left_curved),
            contentDescription = stringResource(R.string.go_back),
            modifier = Modifier
                .clickable(onClick = { if (backEnabled) onBack() })
                .align(Alignment.CenterStart)
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.titleStyle()
        )
    }
}
