package runtime

/** The Compose runtime's Composer, under the name the lowered code uses. */
typealias Composer = androidx.compose.runtime.Composer
