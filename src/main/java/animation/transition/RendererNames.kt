@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package animation.transition

import android.graphics.RectF
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import chart.ChartLayout
import com.patrykandpatrick.vico.core.cartesian.Scroll
import scroll.ScrollController
import zoom.ZoomState

/** FontWeight.Medium under R8's name (judged from the text it styles: the plain part beside the bold one). */
val FontWeight.Companion.l_3: FontWeight get() = FontWeight.Medium

/** FontWeight.Bold under R8's name. */
val FontWeight.Companion.o: FontWeight get() = FontWeight.Bold

/** The scheme's onBackground under R8's name (as app.compose.internal.e1_2 reads it). */
fun ColorScheme.b(): Color = onBackground

/** Vico's zoom state's overridden flag (private there): set once the user zooms. */
var ZoomState.zoomedByUser: Boolean
    get() = overridden
    set(value) {
        overridden = value
    }

/** The zoom state's value, held in a float state (private there). */
val ZoomState.scale: MutableFloatState get() = _value

/** The zoom state's private value setter, which keeps the value in the zoom range. */
fun ZoomState.setScale(scale: Float) {
    value = scale
}

/** Vico's scroll state's value, held in a float state (private there). */
val ScrollController.offset: MutableFloatState get() = _value

/** VicoScrollState.scroll. */
suspend fun ScrollController.scrollBy(delta: Scroll) = scroll(delta)

/** The chart's layer bounds. */
val ChartLayout.bounds: RectF get() = layerBounds
