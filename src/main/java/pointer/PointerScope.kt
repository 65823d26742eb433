package pointer

/** Compose UI's PointerInputScope (a pointer input block's receiver), under the name the code uses. */
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope

/** Compose UI's PointerEvent. */
typealias PointerEvent = androidx.compose.ui.input.pointer.PointerEvent

/** Compose UI's PointerInputChange. */
typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange

/** Compose UI's PointerType, compared by its value (0 Unknown, 1 Touch, 2 Mouse, 3 Stylus, 4 Eraser). */
object PointerTypes {
    private val types = listOf(
        androidx.compose.ui.input.pointer.PointerType.Unknown,
        androidx.compose.ui.input.pointer.PointerType.Touch,
        androidx.compose.ui.input.pointer.PointerType.Mouse,
        androidx.compose.ui.input.pointer.PointerType.Stylus,
        androidx.compose.ui.input.pointer.PointerType.Eraser,
    )

    /** type == the PointerType of [value] */
    @JvmStatic
    fun isType(type: androidx.compose.ui.input.pointer.PointerType, value: Int): Boolean = type == types[value]
}
