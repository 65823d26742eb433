package b0

/** R8's name for Compose foundation's HoverInteraction.Enter. */
typealias h_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
