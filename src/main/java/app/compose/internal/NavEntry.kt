package app.compose.internal

/** The floating window's bottom sheet state: material's ModalBottomSheetState (show() and hide()). */
typealias NavEntry = androidx.compose.material.ModalBottomSheetState
