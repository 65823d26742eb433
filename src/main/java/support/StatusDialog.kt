package support

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import oh.mypackage.hasnoname.R
import runtime.Composer
import runtime.runComposable

/**
 * A status dialog: while [show], the message [messageRes] in [color], with the drawable [icon] above it when one is
 * given (bit 3 of [defaults]: none), and an OK button; OK and a dismiss both call [onDismiss].
 */
fun StatusDialog(
    show: Boolean,
    messageRes: Int,
    color: Color,
    icon: Int?,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer, changed) {
    if (show) {
        val iconRes = if (defaults and 8 != 0) null else icon
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
            icon = iconRes?.let { { Icon(painterResource(it), contentDescription = null, tint = color) } },
            text = { Text(stringResource(messageRes), color = color) },
        )
    }
}
