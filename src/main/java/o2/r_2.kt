package o2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** R8's name for Compose UI's SemanticsProperties; only the keys the code reads. */
object r_2 {
    /** InvisibleToUser */
    @JvmField
    val n: SemanticsPropertyKey<Unit> = SemanticsProperties.InvisibleToUser

    /** Disabled */
    @JvmField
    val j: SemanticsPropertyKey<Unit> = SemanticsProperties.Disabled

    /** VerticalScrollAxisRange */
    @JvmField
    val q: SemanticsPropertyKey<*> = SemanticsProperties.VerticalScrollAxisRange
}
