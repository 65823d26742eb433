package ng

import android.graphics.Paint
import android.graphics.Path
import app.overlay.LocationFix

/** A shape drawn into a chart's draw context within the given bounds (vico's Shape). */
interface Shape {
    fun createOutline(
        context: LocationFix,
        paint: Paint,
        path: Path,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    )
}
