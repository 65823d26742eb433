package common

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.flow.StateFlow
import runtime.loweredAs
import runtime.runComposable
import support.updateNode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AppColors
import app.resources.manropeFamily
import app.resources.shimmerModifier
import app.screens.ComposeScreens
import plan.PlanProgress

/** Compose calls as lowered code makes them (library members; the app's own are marked below). */
object ComposeKit {
    /** The runtime's Updater.set: [value] remembered and, on insert or a change, applied to the node with [setter]. */
    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) = updateNode<Any?, Any?>(composer, value, setter)

    /** mutableStateOf(value, policy) */
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    /** flow.collectAsState() */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> {
        var state: State<T>? = null
        runComposable(composer, 0) { state = flow.collectAsState() }
        return state!!
    }

    /** painterResource(id) */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter {
        var painter: Painter? = null
        runComposable(composer, changed) { painter = painterResource(id) }
        return painter!!
    }

    /**
     * modifier.navigationBarsPadding(); the float and the mask [defaults] (both bits set in every call) stand for the
     * arguments R8 left in the call, which pass nothing.
     */
    @JvmStatic
    fun navigationBarsPadding(modifier: Modifier, @Suppress("UNUSED_PARAMETER") unused: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.navigationBarsPadding()

    /** Compose UI's Dialog(onDismissRequest, properties, content); bit 1 of [defaults] leaves the properties default. */
    @JvmStatic
    fun DialogBox(onDismissRequest: () -> Unit, properties: DialogProperties?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            Dialog(onDismissRequest, if ((defaults and 2) != 0) DialogProperties() else properties!!, loweredAs(content))
        }

    // app members (CS)

    /**
     * A page with a title bar: the back button (running [onBack]) and the string [titleRes], then [content] (a compiled
     * `@Composable () -> Unit`), scrolling when [scrollable], on [backgroundColor] (packed; bit 1 of [defaults]: the
     * app's background) with [modifier] (bit 2: none).
     */
    @JvmStatic
    fun TitledPage(
        titleRes: Int, backgroundColor: Long, modifier: Modifier?, scrollable: Boolean, onBack: () -> Unit, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        val background = if ((defaults and 2) != 0) AppColors.background else Color(backgroundColor.toULong())
        Column((if ((defaults and 4) != 0) Modifier else modifier ?: Modifier).fillMaxSize().background(background)) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                ComposeScreens.BackIconButton(onBack, currentComposer, 0)
                Text(
                    stringResource(titleRes), color = AppColors.primaryText, fontSize = 18.sp, fontWeight = FontWeight.SemiBold,
                    fontFamily = manropeFamily,
                )
            }
            Column(
                (if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier).fillMaxWidth().padding(horizontal = 20.dp),
            ) {
                loweredAs<@Composable () -> Unit>(content)()
            }
        }
    }

    /**
     * A plan's usage bar: unless [compact], the plan's name above it (with [showName]) and what is used of the limit
     * and what remains under it; the bar shows the used fraction over a track in [trackColor]. No plan ([progress]
     * null), or an unlimited one with nothing used (a fraction of 0 / 0), draws an empty track.
     */
    @JvmStatic
    fun PlanProgressBar(compact: Boolean, trackColor: Color, progress: PlanProgress?, showName: Boolean, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                if (showName && progress != null) {
                    Text(progress.planName, color = AppColors.primaryText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = manropeFamily)
                }
                LinearProgressIndicator(
                    progress = { progress?.usedPercentage?.takeUnless { it.isNaN() }?.coerceIn(0f, 1f) ?: 0f },
                    modifier = Modifier.fillMaxWidth().height(8.dp),
                    color = AppColors.progress,
                    trackColor = trackColor,
                )
                if (!compact && progress != null) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(progress.totalDataUsed + " / " + progress.dataLimit, color = AppColors.secondaryText, fontSize = 12.sp, fontFamily = manropeFamily)
                        Text(progress.remainingData, color = AppColors.secondaryText, fontSize = 12.sp, fontFamily = manropeFamily)
                    }
                }
            }
        }

    /** [modifier] with the app's shimmer (app.resources.shimmerModifier) over it: a placeholder while loading. */
    @JvmStatic
    fun shimmer(modifier: Modifier): Modifier = modifier.composed { shimmerModifier() }

    /** [modifier] with a shadow [height] high in [color] (packed) under its bottom edge, fading out downwards. */
    @JvmStatic
    fun bottomBorder(modifier: Modifier, height: Float, color: Long): Modifier = modifier.drawBehind {
        val shadow = height.dp.toPx()
        drawRect(
            Brush.verticalGradient(listOf(Color(color.toULong()), Color.Transparent), startY = size.height, endY = size.height + shadow),
            topLeft = Offset(0f, size.height), size = Size(size.width, shadow),
        )
    }
}
