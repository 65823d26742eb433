package layout

/** Compose foundation-layout's PaddingValues, under the name the lowered code uses. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
