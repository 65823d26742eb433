package layout

/** A measured child (Compose UI's Placeable) with its measured width and height as fields. */
class PlacedItem(@JvmField val placeable: PlaceableNode) {
    @JvmField
    val width: Int = placeable.width

    @JvmField
    val height: Int = placeable.height
}
