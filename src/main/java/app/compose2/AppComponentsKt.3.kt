package app.compose2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DefaultCheckboxColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import coil.size.Scale
import core.ApplicationScope
import dataplan.DataPlanItem
import app.dataplan.DataUsageContent
import datausage.DataUsageLambda
import homestate.TotalUsage
import illustrations.TipsHeaderImage
import nativeads.NativeAdComposables
import nativeads.NativeAdSize
import oh.mypackage.hasnoname.R
import app.resources.AppColors
import theme.AppDimens
import theme.bodyStyle
import theme.captionStyle
import theme.headingStyle
import widgets.CoroutineLauncher
import java.util.UUID

/**
 * Volatile so a write from one thread is seen by others. JvmField exposes it as a plain static
 * field, and it is null until assigned.
 */
@Volatile
@JvmField
var sharedScope: ApplicationScope? = null

@Composable
fun showPersonalizedTipsDialog(
    context: Context = LocalContext.current,
    imagePadding: Float = 0.2f,
    onComplete: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(AppColors.surface)
            .paddedFill(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Takes the height left after the buttons and ad. Only this part scrolls, so those stay on
        // screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            TipsHeaderImage(imagePadding)

            Spacer(Modifier.height(56.dp))

            // Title
            Text(
                text = stringResource(R.string.personalized_data_saving_tips),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headingStyle()
            )

            Spacer(Modifier.height(18.dp))

            Text(
                text = stringResource(R.string.we_use_android_usage_access_permission),
                modifier = Modifier.padding(bottom = 8.dp),
                style = MaterialTheme.typography.bodyStyle().copy(
                    fontWeight = FontWeight.Normal,
                    lineBreak = LineBreak.Paragraph
                )
            )
        }

        // Reports consent as true; the button below reports false.
        CoroutineLauncher(
            text = R.string.yes_i_want_personalized_tips,
            onClick = { onComplete(true) }
        )

        Spacer(Modifier.height(18.dp))

        CoroutineLauncher(
            text = R.string.no_proceed_anyway,
            onClick = { onComplete(false) },
        )

        Spacer(Modifier.height(12.dp))

        NativeAdComposables(
            context,
            style = NativeAdSize.MEDIUM
        )
    }
}


/**
 * Keyed on all five colors, so the colors object is rebuilt only when one of them changes. The
 * indeterminate default derives from checkedColor.
 */
@Composable
fun rememberButtonColors(
    checkedColor: Color = MaterialTheme.colors.secondary,
    uncheckedColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
    checkmarkColor: Color = MaterialTheme.colors.surface,
    disabledColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
    disabledIndeterminateColor: Color = checkedColor.copy(alpha = ContentAlpha.disabled),
): DefaultCheckboxColors = remember(
    checkedColor,
    uncheckedColor,
    checkmarkColor,
    disabledColor,
    disabledIndeterminateColor
) {
    // The alpha-0 copies keep each hue but are fully transparent.
    DefaultCheckboxColors(
        checkmarkColor,
        checkmarkColor.copy(alpha = 0f),
        checkedColor,
        checkedColor.copy(alpha = 0f),
        disabledColor,
        disabledColor.copy(alpha = 0f),
        disabledIndeterminateColor,
        checkedColor,
        uncheckedColor,
        disabledColor,
        disabledIndeterminateColor
    )
}

@Composable
fun showDataPlanItem(
    isAttached: Boolean = true,
    containerColor: Color = AppColors.surface,
    dataPlanItem: DataPlanItem,
    isRoaming: Boolean = true
) {
    Card(
        modifier = if (isRoaming) {
            Modifier.fillMaxWidth().withCardStyle()
        } else Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(AppDimens.cardCornerRadius),
        backgroundColor = containerColor,
        elevation = 0.dp,
    ) {
        DataUsageLambda(
            dataPlanItem = dataPlanItem,
            isAttached = isAttached
        )
    }
}


fun calculateScaleFactor(
    origWidth: Int,
    origHeight: Int,
    screenWidth: Int,
    screenHeight: Int,
    scaleType: Scale
): Double {
    // The division is done in Double, so a zero original size gives Infinity or NaN instead of
    // throwing.
    val widthRatio = screenWidth.toDouble() / origWidth
    val heightRatio = screenHeight.toDouble() / origHeight

    // For a 200x100 original on a 400x400 screen the ratios are 2.0 and 4.0. FILL returns 4.0,
    // covering the screen and overflowing one side. FIT returns 2.0, fitting inside with space
    // left over.
    return when (scaleType) {
        Scale.FILL -> maxOf(widthRatio, heightRatio)
        Scale.FIT -> minOf(widthRatio, heightRatio)
    }
}


@Composable
fun showDataPlanList(
    horizontalPadding: Float = 16f,
    totalPlans: TotalUsage,
    dataPlanItems: List<DataPlanItem>,
    onPlanSelected: () -> Unit,
    modifier: Int,
    shouldShowRoaming: Boolean = false,
    onShowRoamingChanged: (Boolean) -> Unit
) {
    Card(
        modifier = Modifier.withCardStyle(),
        shape = RoundedCornerShape(AppDimens.cardCornerRadius),
        backgroundColor = AppColors.surface,
        elevation = 0.dp,
    ) {
        DataUsageContent(
            onShowRoamingChanged = onShowRoamingChanged,
            horizontalPadding = horizontalPadding,
            modifier = modifier,
            onPlanSelected = onPlanSelected,
            totalPlans = totalPlans,
            shouldShowRoaming = shouldShowRoaming,
            dataPlanItems = dataPlanItems
        )
    }
}

// Groups a category code into one of four levels (0..3).
fun mapCategory(category: Int): Int = when (category) {
    // Any code outside 0..6, negatives included, falls through to level 3.
    0 -> 0
    1, 2, 4 -> 1
    3, 5, 6 -> 2
    else -> 3
}

/**
 * One pixel per dp and a font scale of 1, so sizes are not scaled by the device.
 */
fun defaultScale(): Density = Density(1f, 1f)

fun copyNodeProperties(dest: GroupComponent, src: VectorGroup) {
    // Rebuilds each child of the vector group as a render node and inserts it at the same index
    src.forEachIndexed { index, originalNode ->
        if (originalNode is VectorPath) {
            val pathNode = PathComponent().apply {
                pathData = originalNode.pathData
                pathFillType = originalNode.pathFillType
                name = originalNode.name
                fill = originalNode.fill
                fillAlpha = originalNode.fillAlpha
                stroke = originalNode.stroke
                strokeAlpha = originalNode.strokeAlpha
                strokeLineWidth = originalNode.strokeLineWidth
                strokeLineCap = originalNode.strokeLineCap
                strokeLineJoin = originalNode.strokeLineJoin
                strokeLineMiter = originalNode.strokeLineMiter
                trimPathStart = originalNode.trimPathStart
                trimPathEnd = originalNode.trimPathEnd
                trimPathOffset = originalNode.trimPathOffset
            }
            dest.insertAt(index, pathNode)
        } else if (originalNode is VectorGroup) {
            val structureNode = GroupComponent().apply {
                name = originalNode.name
                rotation = originalNode.rotation
                scaleX = originalNode.scaleX
                scaleY = originalNode.scaleY
                translationX = originalNode.translationX
                translationY = originalNode.translationY
                pivotX = originalNode.pivotX
                pivotY = originalNode.pivotY
                clipPathData = originalNode.clipPathData
            }
            // The child group is filled from its source before it is inserted into dest. Recursion
            // depth follows the nesting depth of the source groups.
            copyNodeProperties(structureNode, originalNode) // Recursive call
            dest.insertAt(index, structureNode)
        }
    }
}


@Composable
fun showDialogContent(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val container = rememberCompositionContext()
    // The wrapper is built once per key, so its content reads this updated state to always draw
    // the latest lambda.
    val currentOnContent by rememberUpdatedState(content)

    // Saved across activity recreation, so the dialog keeps the same id after a configuration
    // change rather than getting a fresh UUID.
    val id = rememberSaveable { UUID.randomUUID() }

    // The wrapper is rebuilt only when the view or density changes. Layout direction, callback and
    // properties are not keys; they reach the existing wrapper through the SideEffect below.
    val composition = remember(view, density) {
        DialogWrapper(
            onDismissRequest,
            properties,
            view,
            layoutDirection,
            density,
            id,
        ).apply {
            setContent(container) {
                currentOnContent()
            }
        }
    }

    // Shown when it enters composition. When it leaves, or a rebuilt wrapper replaces it, it is
    // dismissed before its composition is disposed.
    DisposableEffect(composition) {
        composition.show()
        onDispose {
            composition.dismiss()
            composition.disposeComposition()
        }
    }

    // Runs after every successful recomposition, pushing the current dismiss callback, properties
    // and layout direction into the wrapper.
    SideEffect {
        composition.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}

/**
 * Unselected gets a zero-width transparent border, so the modifier chain has the same shape in
 * both states.
 */
fun selectionBorder(selected: Boolean): Modifier =
    Modifier.fillMaxWidth().border(
        (if (selected) 2 else 0).dp,
        if (selected) AppColors.selectedBorder else Color.Transparent,
        RoundedCornerShape(AppDimens.borderCornerRadius)
    )

@Composable
fun showTitleAndBody(title: String, body: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.h2.copy(fontSize = 26.sp)
        )
        Text(
            text = body,
            style = MaterialTheme.typography.captionStyle()
        )
    }
}
