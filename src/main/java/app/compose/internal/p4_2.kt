package app.compose.internal

/** The modal sheet's state (Compose material's ModalBottomSheetState) under this package's R8 name. */
typealias p4_2 = p0.p4_2
