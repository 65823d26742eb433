@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package o0

/** R8's name for Compose foundation's TextFieldSelectionManager (internal there). */
typealias v0_2 = androidx.compose.foundation.text.selection.TextFieldSelectionManager
