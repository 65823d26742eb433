package bytes

/** okio's ByteString with its size as a call, as OkHttp's HTTP/2 frame logger reads it. */
class ByteString(@JvmField val bytes: okio.ByteString) {
    fun size(): Int = bytes.size
}
