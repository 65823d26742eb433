package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

/** Compose UI's Alignment. */
typealias Alignment = androidx.compose.ui.Alignment

/** The modifier a layout node is given: [modifier] with its composed parts resolved (Composer.materialize). */
fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
