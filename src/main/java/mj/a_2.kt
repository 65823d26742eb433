package mj

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import runtime.runComposable

/** R8's holder of library composables; only the members the code calls. */
object a_2 {

    /** Offset(x, y), packed. */
    @JvmStatic
    fun v(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue

    /** TypeIntrinsics.asMutableMap(map) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Y(map: Any?): MutableMap<Any?, Any?> = map as MutableMap<Any?, Any?>
    /**
     * Lottie's LottieAnimation as lowered code calls it: [composition] in [modifier], playing or not, restarted on
     * play, at [speed], for [iterations], in [contentScale]. Bit i of [defaults] stands for the default of the library
     * function's parameter i (2 isPlaying, 3 restartOnPlay, 5 speed, 6 iterations, 15 contentScale: the call leaves
     * out the parameters it never sets); the others (render and clipping options) keep the library's defaults.
     */
    @JvmStatic
    fun p(
        composition: LottieComposition?, modifier: Modifier?, isPlaying: Boolean, restartOnPlay: Boolean, speed: Float,
        iterations: Int, outlineMasksAndMattes: Boolean, applyOpacityToLayers: Boolean, enableMergePaths: Boolean,
        renderMode: Int, reverseOnRepeat: Boolean, maintainOriginalImageBounds: Boolean, dynamicProperties: Any?,
        contentScale: ContentScale?, clipToCompositionBounds: Boolean, fontMap: Any?, asyncUpdates: Int,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        fun default(index: Int) = defaults and (1 shl index) != 0
        LottieAnimation(
            composition = composition,
            modifier = modifier ?: Modifier,
            isPlaying = if (default(2)) true else isPlaying,
            restartOnPlay = if (default(3)) true else restartOnPlay,
            speed = if (default(5)) 1f else speed,
            iterations = if (default(6)) 1 else iterations,
            contentScale = if (default(15)) ContentScale.Fit else contentScale!!,
        )
    }

    /** throwIllegalStateException(message). */
    @JvmStatic
    fun E1(message: String): Nothing = throw IllegalStateException(message)

    /** Rect.roundToIntRect(), its sides as R8's fields. */
    @JvmStatic
    fun v1(rect: androidx.compose.ui.geometry.Rect): IntRectValue = IntRectValue(rect.roundToIntRect())
}

/** Compose UI's IntRect as lowered code reads it: [a] left, [b] top, [c] right, [d] bottom. */
class IntRectValue(@JvmField val rect: androidx.compose.ui.unit.IntRect) {
    val a: Int get() = rect.left
    val b: Int get() = rect.top
    val c: Int get() = rect.right
    val d: Int get() = rect.bottom
}
