package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import oh.mypackage.hasnoname.R
import app.resources.AppColors
import app.resources.AppDimens
import app.resources.captionStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import homestate.TotalUsage
import measure.ContentMeasurePolicy

@Volatile
@JvmField
var sharedScope: Any? = null

@JvmField
var focusRequester: ImageVector? = null
@JvmField
var cachedIcon: ImageVector? = null
@JvmField
var cachedIconAlt: ImageVector? = null

/**
 * Pager over the items with a row of page indicator dots below it
 */
@Composable
internal fun showItems(
    list: List<TotalUsage>, callback: () -> Unit) {

    // The page count is read from list.size through the lambda, so it follows the list given on
    // each recomposition; an empty list gives zero pages.
    val pagerState = rememberPagerState { list.size }

    Column(
        modifier =
            Modifier
    ) {

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.pagerSize()
        ) { page ->
            showDataPlanList(
                data = list[page],
                items = list,
                onClick = callback,
                changed = page,
                flag = false,
                modifiers = {}
            )
        }

        Row(
            modifier =
                Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)
        ) {
            // The dots show only when there is more than one page, one dot per page, so a single
            // plan shows no indicator row.
            if(list.size > 1){
                for(i in 0 until list.size){
                    Box(
                        modifier =
                            Modifier
                                .size(8.dp)
                                .background(AppColors.divider, CircleShape)
                    )
                }
            }
        }

    }
}

// ============================================
// STATELESS REUSABLE COMPONENTS
// ============================================


fun Modifier.paddedFill(
): Modifier = padding(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.verticalPadding).fillMaxSize()


/**
 * Reusable loading indicator: a placeholder plan list under a dimmed overlay with an animation
 */
@Composable
internal fun showLoadingIndicator() {
    // The composition value stays null until the raw resource has loaded, so the animation area is
    // blank at first.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.widget_loading))
    Box(
        modifier =
            Modifier
                .padding(1.dp)
                .fillMaxWidth()
    ) {
        // The placeholder is drawn first, with a default TotalUsage, an empty list and flag set,
        // so the overlay added after it in the Box draws on top.
        showDataPlanList(
            data = TotalUsage(),
            items = emptyList(),
            onClick = {},
            changed = 0,
            flag = true,
            modifiers = {}
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    AppColors.overlay.copy(alpha = 0.75f),
                    RoundedCornerShape(AppDimens.cornerRadius)
                ),
            contentAlignment = Alignment.Center,
        ) {
            Surface(
                modifier = Modifier.size(100.dp),
                shape = RoundedCornerShape(20.dp),
                color = AppColors.loadingCard,
            ) {
                LottieAnimation(composition = composition.value)
            }
        }
    }
}

/**
 * Reusable content box that lays out its content with a fixed measure policy
 */
@Composable
internal fun showContentBox(modifier: Modifier = Modifier, content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = ContentMeasurePolicy
    )
}


/**
 * Reusable labeled row: icon and label on the left, value on the right
 */
@Composable
internal fun showLabeledText(rawId: Int, first: String, second: String) {
    Row(
        modifier = Modifier.padding(vertical = 6.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the icon and label whatever width the value text leaves, so a long
        // label is squeezed before the value is.
        Row(
            modifier = Modifier.weight(1f)
        ) {
            // The icon has no content description, so only the label text is announced.
            Image(
                painter = painterResource(rawId),
                contentDescription = null
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = first,
                style = MaterialTheme.typography.captionStyle()
            )
        }

        Text(
            text = second,
            modifier = Modifier.padding(start = 8.dp),
            style = MaterialTheme.typography.captionStyle()
        )
    }
}
