package o2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** R8's name for Compose UI's SemanticsActions; only the keys the code reads. */
object i_2 {
    /** ScrollByOffset */
    @JvmField
    val e: SemanticsPropertyKey<*> = SemanticsActions.ScrollByOffset
}
