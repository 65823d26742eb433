package app.compose2

import android.content.Context
import android.util.Log

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import app.dataplan.HomeScaffoldContent

import ads.NativeAd
import ads.NativeAdSize
import common.OffsetTarget
import components.AppCard
import events.ResponseData
import footer.FooterText
import model.ListItem
import onboarding.OnBoardingScreen
import premium.PremiumState
import scope.ApplicationScope
import app.resources.AppColors
import theme.Dimens

import oh.mypackage.hasnoname.R

import okio.Buffer

import java.io.EOFException

@Composable
fun dataPlanCard(
    title: String = "1 GB",
    body: String,
    isSelected: Boolean = false,
    app1MinSize: Float = 0.5f,
    app2MinSize: Float = 140f,
    fillColor: Color = AppColors.progress,
    shadowColor: Color = AppColors.progressTrack
) {
    // aspectRatio(1f) keeps the box square, so the ring and the circular card stay round.
    Box(
        modifier = Modifier.fillMaxSize().padding(12.dp).aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        // app1MinSize is the fraction of the ring that is filled, from 0 to 1. It is drawn first,
        // so the card below sits on top of it.
        CircularProgressIndicator(
            progress = app1MinSize,
            modifier = Modifier.fillMaxSize(),
            color = fillColor,
            strokeWidth = 12.dp,
            trackColor = shadowColor,
            strokeCap = StrokeCap.Round
        )
        // The 18.dp inset lets the 12.dp ring show around the card.
        AppCard(
            modifier = Modifier
                .padding(18.dp)
                .fillMaxSize()
                .shadow(
                    elevation = 10.dp,
                    shape = CircleShape,
                    clip = true,
                    ambientColor = AppColors.shadow,
                    spotColor = AppColors.shadow
                ),
            shape = CircleShape,
            color = AppColors.background
        ) {}
        showTitleAndBody(title, body)
    }
}

@Composable
fun aboutScreen(
    appNameRes: Int = R.string.about,
    backgroundColor: Color = AppColors.background,
    context: Context = LocalContext.current,
    showAboutDialogInsteadOfScreen: Boolean = true,
    onDismiss: () -> Unit = {},
    onShowAbout: LazyListScope.() -> Unit = {}
) {
    // The heading stays visible until tapped. It only lives as long as this composition.
    var result by remember { createMutableState(true, structuralEqualityPolicy()) }
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .focusable(enabled = true, interactionSource = null)
            // Swallows clicks so they do not reach what lies underneath
            .clickable(interactionSource = interactionSource, indication = null) {}
            .background(backgroundColor)
            .padding(top = Dimens.topPadding)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding, bottom = 70.dp)
        ) {
            item {
                if (result) {
                    BasicText(
                        text = stringResource(appNameRes),
                        modifier = Modifier.clickable {
                            result = false
                            onDismiss()
                        }
                    )
                }
            }
            onShowAbout()
        }
        // The ad appears only for non-premium users when the flag is set. In every other case the
        // footer is shown.
        if (!PremiumState.isPremium && showAboutDialogInsteadOfScreen) {
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                NativeAd(context = context, size = NativeAdSize.MEDIUM)
            }
        } else {
            FooterText(
                modifier = Modifier
                    .background(backgroundColor)
                    .padding(vertical = 20.dp)
                    .align(Alignment.BottomCenter),
                fontSize = 12.sp
            )
        }
    }
}

@Composable
fun showSection(
    @StringRes title: Int, color: Color, onClick: () -> Unit,
) {
    AppCard(modifier = Modifier.cardShadowStandard(), shape = RoundedCornerShape(30)) {
        HomeScaffoldContent(
            screenContent = onClick,
            title = title,
            forDarkTheme = color
        )
    }
}

@Composable
fun dataPlanScreen(context: Context, onNavigateToPrivacyPolicyScreen: () -> Unit) {
    Box(modifier = Modifier.height(1.dp).fillMaxWidth(1f)) {
        showDataPlanItem(
            backgroundColor = AppColors.background,
            content = ListItem(
                0,
                context.getString(R.string.your_data_plan),
                "0 GB",
                context.getString(R.string.per_day),
                context.getString(R.string.daily_plan),
                "0 GB",
                "0 GB",
                0.75f,
                true,
                R.drawable.network_mobile
            ),
            showBottomBorder = false
        )
        // Keyed on the callback, so the wrapper is only rebuilt when a different callback is
        // passed.
        val onClick = remember(onNavigateToPrivacyPolicyScreen) { { onNavigateToPrivacyPolicyScreen() } }
        showBigNavButton(onClick = onClick)
    }
}

@Volatile var sharedScope: ApplicationScope? = null

var forDarkTheme: ImageVector? = null

/**
 * For example, offset (10, 20) with size 30 x 40 gives left 10, top 20, right 40, bottom 60.
 */
fun rectOf(offset: Offset, size: Size): Rect {
    return Rect(
        left = offset.x,
        top = offset.y,
        right = offset.x + size.width,
        bottom = offset.y + size.height
    )
}

/**
 * The list must have at least five entries, unless an earlier entry is still pending. An empty
 * list returns without navigating or calling onOnBoardingComplete.
 */
fun navigateToNextOnboardingScreen(
    navController: NavHostController,
    onBoardingScreenData: List<OnBoardingScreen>,
    currentIndex: Int,
    onOnBoardingComplete: () -> Unit
) {
    if (onBoardingScreenData.isEmpty()) {
        return
    }
    // currentIndex must be a valid index. It is marked done before the next route is chosen, so
    // the current screen is never picked again.
    onBoardingScreenData[currentIndex].isPending = false
    Log.d("NavigationHelper", "next $onBoardingScreenData")
    // The first pending entry in list order wins, not currentIndex + 1. A screen skipped earlier
    // is revisited before later ones.
    val route = when {
        onBoardingScreenData[0].isPending -> "welcome_screen"
        onBoardingScreenData[1].isPending -> "data_usage_access_permission_screen?selected_goal={selected_goal}"
        onBoardingScreenData[2].isPending -> "location_permission_screen"
        onBoardingScreenData[3].isPending -> "battery_permission_screen"
        onBoardingScreenData[4].isPending -> "data_collection_screen"
        else -> "on_boarding_complete"
    }
    if (route == "on_boarding_complete") {
        onOnBoardingComplete()
    } else {
        // inclusive = true pops the start destination too, so Back cannot return to an earlier
        // onboarding screen.
        navController.navigate(route, navOptions {
            popUpTo(navController.graph.startDestinationId) { inclusive = true }
        })
    }
}

/**
 * Samples at most the first 64 bytes and at most 16 code points. Any control character other than
 * whitespace means the buffer is not treated as text. A read that runs out of bytes is reported as
 * not text too.
 */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = if (size > 64L) 64L else size
        // The bytes are copied into a separate buffer, so the receiver's contents are not
        // consumed.
        copyTo(prefix, 0L, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}

fun navigateToRoute(navController: NavHostController, route: String) {
    // Keeps the start destination and drops everything above it. launchSingleTop stops a second
    // copy of the route stacking on top.
    navController.navigate(route, navOptions {
        popUpTo(navController.graph.startDestinationId)
        launchSingleTop = true
    })
}

/**
 * With structural equality, setting a value equal to the current one does not trigger
 * recomposition.
 */
fun <T> createMutableState(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
    mutableStateOf(value, policy)

abstract class AppComponents {
    abstract fun onError(throwable: Throwable)

    abstract fun onResult(result: ResponseData)

    abstract fun onOffset(x: Float, y: Float, target: OffsetTarget)
}
