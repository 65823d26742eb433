package l1

/** R8's name for Compose UI's Alignment. */
typealias e_2 = androidx.compose.ui.Alignment
