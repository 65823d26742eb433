package core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import app.datausage2.ButtonItemLambda
import app.datausage2.OutlinedButtonLambda
import runtime.loweredAs
import runtime.runComposable

/** The app's filled and outlined buttons as lowered code calls them (their restart lambdas: IconLambda, OutlinedIconLambda). */
object CoroutineLauncher {
    /**
     * A filled button of [width] by [height] dp in [color] that runs [onClick]; its label is the string [textRes] in
     * [textStyle], padded by [contentPadding] (ButtonItemLambda's variant 0).
     */
    @JvmStatic
    fun button(
        modifier: Modifier, textRes: Int, width: Float, height: Float, contentPadding: PaddingValues, color: Long,
        textStyle: TextStyle, onClick: () -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        Button(
            onClick = { onClick() },
            modifier = modifier.size(width.dp, height.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(color.toULong())),
            contentPadding = PaddingValues(0.dp),
            content = loweredAs<@Composable RowScope.() -> Unit>(ButtonItemLambda(contentPadding, textRes, textStyle)),
        )
    }

    /**
     * An outlined button of [width] by [height] dp on [containerColor] that runs [onClick]; its label is the string
     * [textRes] in [textStyle] recoloured to [contentColor], padded by [contentPadding] (OutlinedButtonLambda).
     */
    @JvmStatic
    fun outlinedButton(
        modifier: Modifier, textRes: Int, width: Float, height: Float, contentPadding: PaddingValues, containerColor: Long,
        contentColor: Long, textStyle: TextStyle, onClick: () -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        OutlinedButton(
            onClick = { onClick() },
            modifier = modifier.size(width.dp, height.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()),
            ),
            contentPadding = PaddingValues(0.dp),
            content = loweredAs<@Composable RowScope.() -> Unit>(OutlinedButtonLambda(contentPadding, textRes, textStyle, contentColor)),
        )
    }
}
