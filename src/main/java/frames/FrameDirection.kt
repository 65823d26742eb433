package frames

/** OkHttp's HTTP/2 frame logger: which way a logged frame went. */
object FrameDirection {
    @JvmStatic
    fun directionName(direction: Int): String = if (direction == 1) "INBOUND" else "OUTBOUND"
}
