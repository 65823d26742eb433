package s1

/** R8's name for Compose UI's BlendModeColorFilter (what ColorFilter.tint makes). */
typealias l_2 = androidx.compose.ui.graphics.BlendModeColorFilter
