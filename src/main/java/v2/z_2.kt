@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package v2

/** R8's name for Compose UI's FontFamilyResolverImpl (internal there), the platform's FontFamily.Resolver. */
typealias z_2 = androidx.compose.ui.text.font.FontFamilyResolverImpl
