package unit

import androidx.compose.ui.unit.Constraints

/** Compose UI's Density. */
typealias Density = androidx.compose.ui.unit.Density

/** Constraints' accessors, the constraints packed in a long (Constraints' value). */
object ConstraintsKit {
    @JvmStatic
    fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}
