package text

import kotlin.math.ceil
import kotlin.math.roundToInt

/** Compose foundation's text rounding (ceilToIntPx). */
object MathKit {
    /** ceil(value), rounded to an int */
    @JvmStatic
    fun ceilToInt(value: Float): Int = ceil(value).roundToInt()
}
