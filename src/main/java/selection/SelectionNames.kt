package selection

/** Compose UI text's TextInclusionStrategy, whose kind tells R8's merged strategies apart. */
typealias InclusionRule = androidx.compose.ui.text.TextInclusionStrategy

/** Compose text selection's locals. */
object SelectionLocals {
    /** LocalTextSelectionColors (judged from the name). */
    @JvmField
    val local = androidx.compose.foundation.text.selection.LocalTextSelectionColors
}
