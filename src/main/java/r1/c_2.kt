package r1

/** R8's name for Compose UI's Offset: [a] is the packed x and y; [e] reads x from a packed offset. */
@JvmInline
value class c_2(val a: Long) {
    companion object {
        /** The packed offset's x. */
        @JvmStatic
        fun e(packed: Long): Float = androidx.compose.ui.geometry.Offset(packed).x
    }
}
