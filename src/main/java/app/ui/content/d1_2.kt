@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui.content

/**
 * R8's name for Compose foundation's PaddingValuesConsumingModifier (private to its file: the
 * build opens it, build/ComposeBridges.java), the modifier consumeWindowInsets(paddingValues) makes.
 */
typealias d1_2 = androidx.compose.foundation.layout.PaddingValuesConsumingModifier
