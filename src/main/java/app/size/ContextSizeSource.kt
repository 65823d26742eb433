package app.size

import android.content.Context
import app.load.MeasureContext

/**
 * A [SizeSource] that uses the larger of the display's width and height for both dimensions.
 */
class ContextSizeSource(@JvmField val context: Context) : SizeSource {

    /**
     * Two sources are equal when they wrap the same context, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ContextSizeSource && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

    override fun measure(measureContext: MeasureContext): Any {
        val metrics = context.resources.displayMetrics
        // The larger side fills both dimensions, so the result is the same in either orientation;
        // 1080x2400 gives 2400x2400.
        val maxDimension = Ref(maxOf(metrics.widthPixels, metrics.heightPixels))
        return Size(maxDimension, maxDimension)
    }
}
