package texts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import runtime.runComposable
import theme.bodyStyle

/** A screen's message: the text [textRes] in the middle of the space it is given, as the usage screen shows it. */
object Messages {
    @JvmStatic
    fun centeredMessage(textRes: Int, composer: Composer, changed: Int, defaults: Int) = runComposable(composer, changed) {
        Box(modifier = Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            Text(stringResource(textRes), style = MaterialTheme.typography.bodyStyle(), textAlign = TextAlign.Center)
        }
    }
}
