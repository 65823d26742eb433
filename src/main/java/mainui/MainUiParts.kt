package mainui

import androidx.compose.runtime.Composable
import app.screens.ComposeScreens
import runtime.Composer
import runtime.updateChangedFlags

/** Restarts a colour setting row with its arguments. */
class ColorSettingRowRestart(
    private val subtitleRes: Int,
    private val titleRes: Int,
    private val colorHex: String,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) =
        ComposeScreens.ColorSettingRow(subtitleRes, titleRes, colorHex, onClick, composer, updateChangedFlags(changed or 1))
}

/** Restarts a rounded surface with its arguments: kind 0 the bottom one, any other the top one. */
class SurfaceRestart(
    private val height: Float,
    private val shadowHeight: Float,
    private val shadowColor: Long,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlag: Int) = when (kind) {
        0 -> ComposeScreens.BottomRoundedSurface(height, shadowHeight, shadowColor, color, composer, updateChangedFlags(changed or 1), defaults)
        else -> ComposeScreens.TopRoundedSurface(height, shadowHeight, shadowColor, color, composer, updateChangedFlags(changed or 1), defaults)
    }
}

/** The rounded surfaces' contents: both are plain surfaces with nothing inside. */
object SurfaceSingletons {
    @JvmField
    val bottomContent: @Composable () -> Unit = {}

    @JvmField
    val topContent: @Composable () -> Unit = {}
}
