package scale

import androidx.compose.ui.layout.ContentScale

/** Compose UI's ContentScale constants. */
object ContentScales {
    @JvmField
    val Fit: ContentScale = ContentScale.Fit
}
