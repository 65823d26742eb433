package p0

/** R8's name for Compose material's ModalBottomSheetValue. */
typealias q4_2 = androidx.compose.material.ModalBottomSheetValue
