@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package i2

import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.node.LookaheadCapablePlaceable

/** R8's name for the ruler scope of Compose UI's LookaheadCapablePlaceable: the placeable's rulerScope. */
fun s0(placeable: LookaheadCapablePlaceable): RulerScope = placeable.rulerScope
