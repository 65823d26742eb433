package strings

/** Kotlin's String operations as R8's code calls them. */
object StringOps {
    /** text.replace(old, new) */
    @JvmStatic
    fun replaceChar(text: String, old: Char, new: Char): String = text.replace(old, new)
}
