@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package v

/** R8's name for Compose animation's AnimatedContentTransitionScopeImpl. */
typealias x_2 = androidx.compose.animation.AnimatedContentTransitionScopeImpl<*>
