package s1

/** R8's name for Compose UI's ImageBitmap. */
typealias f0_2 = androidx.compose.ui.graphics.ImageBitmap
