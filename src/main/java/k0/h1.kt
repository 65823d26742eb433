package k0

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

/** R8's name for Compose foundation's KeyboardActions: made with its done action only (bits 1-5 of [defaults] leave the others unset). */
fun h1(onDone: (KeyboardActionScope) -> Any?, defaults: Int): KeyboardActions = KeyboardActions(onDone = { onDone(this) })
