package runtime

import androidx.compose.runtime.MutableState

/** Compose's MutableState as Java code reads and writes it (getValue/setValue). */
interface MutableValue : MutableState<Any?>
