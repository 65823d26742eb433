package layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/** Compose UI's Measurable as the code calls it: constraints are packed. */
class MeasurableChild(val measurable: Measurable) {
    fun toPlaceable(constraints: Long): PlacedItem = PlacedItem(measurable.measure(Constraints(constraints)))

    /** The child's maximum intrinsic width at [height]. */
    fun intrinsicWidthFor(height: Int): Int = measurable.maxIntrinsicWidth(height)

    /** The child's maximum intrinsic height at [width]. */
    fun intrinsicHeightFor(width: Int): Int = measurable.maxIntrinsicHeight(width)
}

private val unboxConstraints = Constraints::class.java.getMethod("unbox-impl")

/** The packed value of [Constraints] (its JVM representation), which the code passes around as a Long. */
fun Constraints.packedValue(): Long = unboxConstraints.invoke(this) as Long
