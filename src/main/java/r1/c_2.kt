package r1

/** R8's name for Compose UI's Offset: [a] is the packed x and y. */
@JvmInline
value class c_2(val a: Long)
