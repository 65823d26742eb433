package jo

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.resources.headingStyle
import app.resources.manropeFamily
import app.resources.paragraphStyle
import runtime.loweredAs

/** The app's type styles as lowered code reads them; only the ones the code reads. */
object g_2 {
    /** The app's font family. */
    @JvmField
    val a: FontFamily = manropeFamily

    private val heading: @Composable (Typography) -> TextStyle = { it.headingStyle() }
    private val paragraph: @Composable (Typography) -> TextStyle = { it.paragraphStyle() }

    /** The heading style (app.resources.headingStyle), with the lowered caller's composer. */
    @JvmStatic
    fun l(typography: Typography, composer: Composer): TextStyle =
        loweredAs<(Typography, Composer, Int) -> TextStyle>(heading).invoke(typography, composer, 0)

    /** The paragraph style (app.resources.paragraphStyle), with the lowered caller's composer. */
    @JvmStatic
    fun n(typography: Typography, composer: Composer): TextStyle =
        loweredAs<(Typography, Composer, Int) -> TextStyle>(paragraph).invoke(typography, composer, 0)
}
