package w

/** R8's name for Compose animation's AnimationSpec, as a bottom sheet's float animation takes it. */
typealias n_2 = androidx.compose.animation.core.AnimationSpec<Float>
