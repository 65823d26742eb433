package o2

import androidx.compose.ui.semantics.ScrollAxisRange

/**
 * R8's name for Compose UI's ScrollAxisRange: [b] is its maxValue. The build marks ScrollAxisRange as
 * implementing this interface (build/ComposeBridges.java), so a range read from a configuration casts to it.
 */
interface h_2 {
    val b: () -> Float get() = (this as ScrollAxisRange).maxValue
}
