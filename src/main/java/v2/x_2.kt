package v2

/** R8's name for Compose UI's FontFamily.Resolver. */
typealias x_2 = androidx.compose.ui.text.font.FontFamily.Resolver
