@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE")

package app.screens

import android.text.TextPaint
import androidx.collection.ArraySet
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import text.copyDefault
import androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinderApi29
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/*
 * Members of served library classes under the names and in the forms ComposeScreens reads them (R8 inlined their
 * getters into field reads, or named them otherwise). They are extensions in ComposeScreens' own package, so its
 * calls reach them without an import.
 */

/** A restart scope's block, which lowered code sets (the runtime's updateScope). It is only ever written. */
var ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("a restart scope's block is only set")
    set(value) = updateScope(value)

/** rememberCoroutineScope's scope (CompositionScopedCoroutineScopeCanceller.coroutineScope). */
val CompositionScopedCoroutineScopeCanceller.scope: CoroutineScope
    get() = coroutineScope

/** Material 3's surface colour, packed in a long (its getter's JVM form). */
fun ColorScheme.surface(): Long = surface.value.toLong()

/** Material 3's onSurface colour, packed in a long (its getter's JVM form). */
fun ColorScheme.onSurface(): Long = onSurface.value.toLong()

/** Material 3's title style (titleLarge). */
val Typography.title: TextStyle
    get() = titleLarge

/** The pager's layout info (PagerState.layoutInfo). */
fun PagerState.layoutInfo(): PagerLayoutInfo = layoutInfo

/** The drag's offset between the pointer's down and up positions (PagerState.upDownDifference). */
fun PagerState.currentOffset(): Offset = upDownDifference

/** The lifecycle's current state as a flow (Lifecycle.currentStateFlow). */
fun Lifecycle.c(): StateFlow<Lifecycle.State> = currentStateFlow

/** Density.roundToPx of a length in dp. */
fun Density.roundToPx(dp: Float): Int = dp.dp.roundToPx()

/** ArraySet's items array (its array). */
var ArraySet<*>.items: Array<Any?>
    get() = array
    set(value) {
        array = value
    }

/** PathBuilder's nodes, as lowered code reads them. */
val PathBuilder.target: List<PathNode>
    get() = nodes

/** AnnotatedString.Builder.pushStyle(style) */
fun AnnotatedString.Builder.push(style: SpanStyle): Int = pushStyle(style)

/**
 * The paint whose cursor positions the grapheme segment finder reads (its private textPaint; Kotlin reaches another
 * class's private property only through an accessor the library doesn't have, so it is read as a field).
 */
val GraphemeClusterSegmentFinderApi29.paint: TextPaint
    get() = GraphemeFinderFields.textPaint.get(this) as TextPaint

/** The text the grapheme segment finder walks (its private text, read as [paint] is). */
val GraphemeClusterSegmentFinderApi29.text: CharSequence
    get() = GraphemeFinderFields.text.get(this) as CharSequence

private object GraphemeFinderFields {
    val text: java.lang.reflect.Field = field("text")
    val textPaint: java.lang.reflect.Field = field("textPaint")

    private fun field(name: String) =
        GraphemeClusterSegmentFinderApi29::class.java.getDeclaredField(name).apply { isAccessible = true }
}

/**
 * TextStyle.copy as lowered code calls it: [style] with [color] (a set bit i of [defaults] leaves argument i at the
 * style's own value, and the lowered calls set all but bit 0, the colour).
 */
fun TextStyle.Companion.copyOf(
    a: Int, b: Int, defaults: Int, color: androidx.compose.ui.graphics.Color, fontSize: Long, letterSpacing: Long,
    lineHeight: Long, fontWeight: Any?, style: TextStyle, fontStyle: Any?, fontFamily: Any?, textAlign: Any?,
): TextStyle = TextStyle.copyDefault(a, b, defaults, color, fontSize, letterSpacing, lineHeight, fontWeight, style, fontStyle, fontFamily, textAlign)
