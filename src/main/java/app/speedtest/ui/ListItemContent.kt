/*
 * Supplies one lazy-list item for the speed test screen: a rounded, padded surface in the card
 * background colour, whose inner content is built by SpeedTestLambda, then a spacer. The item only
 * stores the objects it is given and hands them on at composition; the scope argument is not used.
 */
package app.speedtest.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.speedtest.SpeedTestUiState
import app.speedtest.SpeedTestViewModel
import com.airbnb.lottie.LottieComposition
import app.resources.AppColors
import app.resources.AppDimens
import app.core2.ComposeUtils
import app.util.listItemPadding
import app.compose.internal.SpeedTestLambda

class ListItemContent(
    private val padding: Float,
    private val state: SpeedTestUiState,
    private val context: Context,
    private val listState: State<*>,
    private val viewModel: SpeedTestViewModel,
    private val composition: LottieComposition
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The content is a SpeedTestLambda built with 3, and it receives the same state, context,
        // list state, view model and loading animation that this item holds.
        ComposeUtils.ListItemSurface(
            Modifier.listItemPadding(),
            RoundedCornerShape(AppDimens.cardCornerRadius),
            AppColors.cardBackground, content = SpeedTestLambda(state, context, listState, viewModel, composition, 3)
        )
        // Gap below the card, padding dp tall; with padding 8f each item is followed by 8 dp of
        // empty space.
        Spacer(modifier = Modifier.height(padding.dp))
    }
}
