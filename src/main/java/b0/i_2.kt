package b0

/** R8's name for Compose foundation's HoverInteraction.Exit. */
typealias i_2 = androidx.compose.foundation.interaction.HoverInteraction.Exit
