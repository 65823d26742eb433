package x2

/** R8's name for Compose UI's KeyboardType companion: [a] compares two keyboard types' values (7 Password, 8 NumberPassword). */
object r_2 {
    @JvmStatic
    fun a(value: Int, other: Int): Boolean = value == other
}
