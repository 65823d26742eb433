package g2

import androidx.compose.ui.layout.ContentScale

/** R8's name for Compose UI's ContentScale companion; only the scales the code reads. */
object n_2 {
    /** Crop */
    @JvmField
    val a: ContentScale = ContentScale.Crop
}
