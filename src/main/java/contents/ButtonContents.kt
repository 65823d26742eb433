package contents

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The help button's content (the one composable singleton the code names): an info icon. */
object ButtonContents {
    @JvmField
    val content: @Composable () -> Unit = { Icon(Icons.Outlined.Info, contentDescription = null) }
}
