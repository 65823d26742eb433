package popup

/** Compose UI's PopupProperties, under the name the lowered code uses. */
typealias PopupProperties = androidx.compose.ui.window.PopupProperties
