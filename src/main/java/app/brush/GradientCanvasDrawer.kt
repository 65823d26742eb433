/*
 * Draws the alpha slider (mode 0) or the brightness slider (mode 1) onto the canvas behind a
 * DrawScope. First it stamps the background bitmap from the shared ref. Then it fills a rounded
 * rectangle, sized from the packed size ref, with a linear gradient. Last it draws the thumb at
 * the state's current value, as a stroked circle or as a thumb bitmap. The bitmap and size refs
 * must be filled by a resize action before anything is drawn. Once only, on a draw that comes with
 * an initial colour, the slider value is seeded from that colour; a shared flag prevents repeats.
 */
package app.brush

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref
import kotlin.math.max

class GradientCanvasDrawer : (DrawScope) -> Unit {
    /**
     * The constructor that takes state first sets 1 (brightness); the one that takes initialColor
     * second sets 0 (alpha). The two constructors differ only in parameter order.
     */
    private val mode: Int
    /**
     * Holds the background bitmap built on resize. It is read again on every draw, so a replaced
     * bitmap is picked up.
     */
    private val brushRef: Ref.ObjectRef<ImageBitmap?>
    private val state: ColorPickerState
    /**
     * Packed slider size, as written by the resize actions: width in the high 32 bits, height in
     * the low 32 bits.
     */
    private val sizeRef: Ref.LongRef
    /**
     * Shared paint whose shader is replaced on every draw.
     */
    private val paint: Paint
    private val cornerRadius: Float
    /**
     * Optional thumb image; when it is null, a circle drawn with strokePaint is used instead.
     */
    private val brush: ImageBitmap?
    private val thumbRadius: Dp
    private val strokePaint: Paint
    /**
     * Colour used to seed the slider value a single time, on the first draw after which the shared
     * flag is set.
     */
    private val initialColor: Color?
    private val initialColorApplied: MutableState<Boolean>

    constructor(
        brushRef: Ref.ObjectRef<ImageBitmap?>,
        state: ColorPickerState,
        sizeRef: Ref.LongRef,
        paint: Paint,
        cornerRadius: Float,
        brush: ImageBitmap?,
        thumbRadius: Dp,
        strokePaint: Paint,
        initialColor: Color?,
        initialColorApplied: MutableState<Boolean>
    ) {
        mode = 1
        this.brushRef = brushRef
        this.state = state
        this.sizeRef = sizeRef
        this.paint = paint
        this.cornerRadius = cornerRadius
        this.brush = brush
        this.thumbRadius = thumbRadius
        this.strokePaint = strokePaint
        this.initialColor = initialColor
        this.initialColorApplied = initialColorApplied
    }

    constructor(
        brushRef: Ref.ObjectRef<ImageBitmap?>,
        initialColor: Color?,
        state: ColorPickerState,
        sizeRef: Ref.LongRef,
        paint: Paint,
        cornerRadius: Float,
        brush: ImageBitmap?,
        thumbRadius: Dp,
        strokePaint: Paint,
        initialColorApplied: MutableState<Boolean>
    ) {
        mode = 0
        this.brushRef = brushRef
        this.initialColor = initialColor
        this.state = state
        this.sizeRef = sizeRef
        this.paint = paint
        this.cornerRadius = cornerRadius
        this.brush = brush
        this.thumbRadius = thumbRadius
        this.strokePaint = strokePaint
        this.initialColorApplied = initialColorApplied
    }

    override fun invoke(drawScope: DrawScope) {
        when (mode) {
            0 -> {
                // Draws straight onto the underlying canvas instead of using DrawScope helpers.
                val canvas = drawScope.drawContext.canvas
                val bmp = brushRef.element
                // Until a resize has stored a bitmap, no background, gradient or thumb is drawn.
                if (bmp != null) {
                    canvas.drawImage(bmp, Offset.Zero, Paint())
                    // The alpha gradient runs from the current colour fully transparent to the
                    // same colour fully opaque.
                    val colors = listOf(
                        state.color.value.copy(alpha = 0f),
                        state.color.value.copy(alpha = 1f)
                    )
                    // The gradient ends at the bottom-right corner, so it runs slightly
                    // diagonally. On a 200 by 20 slider it goes from (0,0) to (200,20).
                    val shader = LinearGradientShader(
                        Offset.Zero,
                        Offset(
                            (sizeRef.element shr 32).toInt().toFloat(),
                            (sizeRef.element and 0xFFFFFFFFL).toInt().toFloat()
                        ),
                        colors,
                        null,
                        TileMode.Clamp
                    )
                    // The shader is rebuilt on every draw, so the gradient follows the latest
                    // state colour.
                    paint.shader = shader
                    canvas.drawRoundRect(
                        0f, 0f,
                        (sizeRef.element shr 32).toInt().toFloat(),
                        (sizeRef.element and 0xFFFFFFFFL).toInt().toFloat(),
                        cornerRadius, cornerRadius, paint
                    )
                    // A value in 0..1 is mapped to an x position: 0.25 on a 200 px slider puts the
                    // thumb centre at 50.
                    val sliderValue = state.alpha.value
                    if (brush == null) {
                        val width = (sizeRef.element shr 32).toInt().toFloat()
                        val thumbX = (sliderValue * width).coerceIn(0f, width)
                        // The circle is vertically centred on the slider, at half the unpacked
                        // height.
                        canvas.drawCircle(
                            Offset(thumbX, (sizeRef.element and 0xFFFFFFFFL).toInt() / 2.0f),
                            with(drawScope) { thumbRadius.toPx() },
                            strokePaint
                        )
                    } else {
                        val width = (sizeRef.element shr 32).toInt().toFloat()
                        val thumbX = (sliderValue * width).coerceIn(0f, width)
                        val thumbBitmap = brush.asAndroidBitmap()
                        // This centres the thumb bitmap on the slider's vertical midline using
                        // integer halving. A 25 px thumb at x 50 on a 20 px-tall slider is drawn
                        // from (38, -2.5).
                        canvas.drawImage(
                            brush,
                            Offset(
                                thumbX - thumbBitmap.width / 2,
                                (sizeRef.element and 0xFFFFFFFFL).toInt() / 2.0f - thumbBitmap.height / 2
                            ),
                            Paint()
                        )
                    }
                }
                // In this mode the seeding runs even while no background bitmap exists yet. The
                // flag is a MutableState shared with the caller, so it stays one-time across draws
                // and across drawer instances.
                if (initialColor != null && !initialColorApplied.value) {
                    initialColorApplied.value = true
                    // Only the alpha channel of the initial colour is used.
                    state.updateAlpha(initialColor.alpha, false)
                }
            }
            else -> {
                val canvas = drawScope.drawContext.canvas
                val bmp = brushRef.element
                if (bmp != null) {
                    canvas.drawImage(bmp, Offset.Zero, Paint())
                    // The brightness gradient runs from black to the current colour.
                    val colors = listOf(
                        Color.Black,
                        state.color.value
                    )
                    val shader = LinearGradientShader(
                        Offset.Zero,
                        Offset(
                            (sizeRef.element shr 32).toInt().toFloat(),
                            (sizeRef.element and 0xFFFFFFFFL).toInt().toFloat()
                        ),
                        colors,
                        null,
                        TileMode.Clamp
                    )
                    paint.shader = shader
                    canvas.drawRoundRect(
                        0f, 0f,
                        (sizeRef.element shr 32).toInt().toFloat(),
                        (sizeRef.element and 0xFFFFFFFFL).toInt().toFloat(),
                        cornerRadius, cornerRadius, paint
                    )
                    // The thumb position follows the brightness value, using the same 0..1 to x
                    // mapping as the alpha branch.
                    val sliderValue = state.brightness.value
                    if (brush == null) {
                        val width = (sizeRef.element shr 32).toInt().toFloat()
                        val thumbX = (sliderValue * width).coerceIn(0f, width)
                        canvas.drawCircle(
                            Offset(thumbX, (sizeRef.element and 0xFFFFFFFFL).toInt() / 2.0f),
                            with(drawScope) { thumbRadius.toPx() },
                            strokePaint
                        )
                    } else {
                        val width = (sizeRef.element shr 32).toInt().toFloat()
                        val thumbX = (sliderValue * width).coerceIn(0f, width)
                        val thumbBitmap = brush.asAndroidBitmap()
                        canvas.drawImage(
                            brush,
                            Offset(
                                thumbX - thumbBitmap.width / 2,
                                (sizeRef.element and 0xFFFFFFFFL).toInt() / 2.0f - thumbBitmap.height / 2
                            ),
                            Paint()
                        )
                    }
                    // Unlike mode 0, seeding here waits until the background bitmap exists.
                    if (initialColor != null && !initialColorApplied.value) {
                        initialColorApplied.value = true
                        // Brightness is the largest of the colour's channels.
                        val s = max(max(initialColor.red, initialColor.green), initialColor.blue)
                        // Example: an initial colour with channels 0.2, 0.6 and 0.4 seeds a
                        // brightness of 0.6.
                        state.updateBrightness(s, false)
                    }
                }
            }
        }
    }
}
