@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package v

/**
 * R8's name for Compose animation's AnimatedContentScopeImpl (private to its file: the build opens it,
 * build/ComposeBridges.java), the scope AnimatedContent gives each state's content.
 */
typealias r_2 = androidx.compose.animation.AnimatedContentScopeImpl
