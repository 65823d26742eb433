package app.theme

/** appcompat's ContextThemeWrapper, a context with its own theme. */
typealias ThemedContext = androidx.appcompat.view.ContextThemeWrapper
