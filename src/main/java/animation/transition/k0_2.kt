@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package animation.transition

/** R8's name for Compose animation's AnimatedVisibilityScopeImpl. */
typealias k0_2 = androidx.compose.animation.AnimatedVisibilityScopeImpl
