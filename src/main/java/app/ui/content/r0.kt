@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui.content

/** R8's name for Compose foundation's InsetsPaddingModifier, the modifier windowInsetsPadding(insets) makes. */
typealias r0 = androidx.compose.foundation.layout.InsetsPaddingModifier
