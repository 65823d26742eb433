/*
 * Dimensions for four sides in dp whose values can be updated in place.
 */
package layout

data class MutableDimensions(
    var startDp: Float,
    var topDp: Float,
    var endDp: Float,
    var bottomDp: Float
) {
    /**
     * Sums start and end only and ignores top and bottom.
     */
    fun horizontalSize() = startDp + endDp

    fun copyFrom(other: MutableDimensions) {
        startDp = other.startDp
        topDp = other.topDp
        endDp = other.endDp
        bottomDp = other.bottomDp
    }
}
