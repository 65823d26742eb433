package app.resources

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

/**
 * Applies an infinite shimmer gradient effect to any composable.
 *
 * The gradient sweeps horizontally across the component, from two widths
 * to the left of it to two widths to the right.
 *
 * @return A [Modifier] that wraps the composable in a shimmer animation layer.
 */
@Composable
fun Modifier.shimmerModifier(): Modifier = composed {
    // Measured size of the component, updated once it has been laid out
    val shimmerOffset = remember { mutableStateOf(IntSize.Zero) }
    // Both bounds scale with the measured width, so before the first layout both are 0f and
    // nothing moves. With a width of 100 px the sweep runs from -200 to 200 over 1000 ms, then
    // restarts.
    val animateFloat = rememberInfiniteTransition(label = "Shimmer Infinite Animation").animateFloat(
        initialValue = -2f * shimmerOffset.value.width,
        targetValue = 2f * shimmerOffset.value.width,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000)),
        label = "Shimmer Animate Float",
    )
    val gradient = listOf(
        AppColors.shimmerBase,
        Color(0xFFE3E5E9),
        AppColors.shimmerBase,
    )
    // The band spans one width diagonally, from the top edge at the animated x to the bottom edge
    // one width further right.
    val brush = Brush.linearGradient(
        gradient,
        start = Offset(animateFloat.value, 0f),
        end = Offset(
            animateFloat.value + shimmerOffset.value.width,
            shimmerOffset.value.height.toFloat(),
        ),
    )
    // The size is in pixels, and storing it recomposes with the new sweep bounds.
    background(brush).onGloballyPositioned {
        shimmerOffset.value = it.size
    }
}
