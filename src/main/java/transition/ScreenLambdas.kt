package transition

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import app.screens.ComposeScreens
import app.usage.UsageAngles
import model.Option
import plans.PlanDetails
import runtime.Composer
import runtime.runComposable
import runtime.updateChangedFlags

/** Restarts a plan's details card with its arguments. */
class PlanDetailsRestart(private val details: PlanDetails, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) =
        ComposeScreens.PlanDetailsSurface(details, composer, updateChangedFlags(changed or 1))
}

/**
 * The screens' draw blocks (DrawScope.() -> Unit): kind 1 is a bottom sheet's shadow, a blur of [second] (in dp, at
 * density [first]) around its edges; kind 2 is an app's usage bar, its mobile, Wi-Fi and roaming shares
 * ([first], UsageAngles) side by side over the track, [second] high.
 */
class DrawLambda(private val first: Any?, private val second: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as DrawScope
        when (kind) {
            1 -> {
                val blur = with(first as Density) { (second as Float).dp.toPx() }
                scope.drawIntoCanvas { canvas ->
                    val paint = Paint()
                    paint.asFrameworkPaint().apply {
                        color = android.graphics.Color.TRANSPARENT
                        setShadowLayer(blur, 0f, 0f, AppColors.shadow.toArgb())
                    }
                    canvas.drawRect(0f, 0f, scope.size.width, scope.size.height, paint)
                }
            }
            else -> {
                val segments = first as UsageAngles
                val radius = CornerRadius(scope.size.height / 2, scope.size.height / 2)
                scope.drawRoundRect(AppColors.progressTrack, cornerRadius = radius)
                var start = 0f
                for ((share, color) in listOf(segments.angles to AppColors.mobileColor, segments.wifi to AppColors.wifiColor, segments.sys to AppColors.roamingColor)) {
                    val width = scope.size.width * share.coerceIn(0f, 1f)
                    if (width > 0f) {
                        scope.drawRoundRect(Color(color), Offset(start, 0f), Size(width, scope.size.height), radius)
                        start += width
                    }
                }
            }
        }
        return Unit
    }
}

/**
 * Two of the screens' composable lambdas: kind 15 restarts the overlay permission sheet ([first] and [second] its
 * buttons' actions, [third] its changed flags); kind 18 is an option selector's choice, the option's ([first]) label
 * in the style [third] (white, on the selected option's black) or in the text colour (on white) when the selected id
 * ([second]) is another.
 */
class MultiLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlag: Int) {
        when (kind) {
            15 -> ComposeScreens.OverlayPermissionSheet(first as () -> Unit, second as () -> Unit, composer, updateChangedFlags((third as Int) or 1))
            else -> runComposable(composer, changedFlag) {
                val option = first as Option
                val style = third as TextStyle
                Text(
                    stringResource(option.labelRes),
                    Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    style = if (option.id == second as Int) style else style.copy(color = AppColors.primaryText),
                )
            }
        }
    }
}
