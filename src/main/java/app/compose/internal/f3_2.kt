@file:Suppress("OPT_IN_USAGE_ERROR")

package app.compose.internal

/** R8's name for Material 3's TooltipState. */
typealias f3_2 = androidx.compose.material3.TooltipState
