package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AppColors
import app.resources.manropeFamily
import runtime.Composer
import runtime.runComposable

/** R8's holder of the app's buttons. */
object Buttons {
    /** A full-width button in [color] with the string [textRes] on it, running [onClick]. */
    @JvmStatic
    fun PrimaryButton(textRes: Int, changed: Int, defaults: Int, color: Color, composer: Composer, onClick: () -> Unit) =
        runComposable(composer, changed) {
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = AppColors.onPrimary),
            ) {
                Text(stringResource(textRes), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = manropeFamily)
            }
        }
}
