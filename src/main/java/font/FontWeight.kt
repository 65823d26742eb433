package font

/** Compose UI's FontWeight values the code reads. */
object FontWeight {
    @JvmField
    val regular = androidx.compose.ui.text.font.FontWeight.Normal

    @JvmField
    val semiBold = androidx.compose.ui.text.font.FontWeight.SemiBold

    @JvmField
    val bold = androidx.compose.ui.text.font.FontWeight.Bold
}
