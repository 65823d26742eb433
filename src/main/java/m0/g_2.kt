@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package m0

/** R8's name for Compose foundation's LegacyPlatformTextInputServiceAdapter (a text field's input service). */
typealias g_2 = androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
