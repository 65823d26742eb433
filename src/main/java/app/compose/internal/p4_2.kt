package app.compose.internal

/** Compose material's ModalBottomSheetState under R8's name: one class, `p0.p4_2`. */
typealias p4_2 = p0.p4_2
