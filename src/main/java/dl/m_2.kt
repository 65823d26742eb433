package dl

/** R8's holder of kotlin's text functions; only the member the code calls. */
object m_2 {
    /** isBlank() */
    @JvmStatic
    fun c2(text: CharSequence): Boolean = text.isBlank()
}
