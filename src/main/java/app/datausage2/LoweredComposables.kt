package app.datausage2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material.RadioButton
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.resources.subtitleStyle
import app.resources.titleStyle
import runtime.loweredAs
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import runtime.runComposable

/** A progress indicator in [color] at [alignment] over [modifier]'s area in [backgroundColor] (StyledSurface restarts it). */
fun ProgressIndicator(modifier: Modifier, color: Long, backgroundColor: Long, alignment: Alignment, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) {
        Box(modifier.background(Color(backgroundColor.toULong())), contentAlignment = alignment) {
            CircularProgressIndicator(color = Color(color.toULong()))
        }
    }

/**
 * A tappable entry on [backgroundColor]: [label] above [hint], in [textColor] at [fontSize] sp with [lineHeight] sp
 * lines; a tap runs [onClick] while [enabled] (LabeledTextField's mode 0 restarts it).
 */
fun NavigateToRoute(
    enabled: Boolean, label: String, hint: String, textColor: Long, fontSize: Float, lineHeight: Float, backgroundColor: Long,
    onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, changed) {
    Column(
        entryModifier(enabled, backgroundColor, onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(label, color = Color(textColor.toULong()), fontSize = fontSize.sp, lineHeight = lineHeight.sp)
        Text(hint, color = Color(textColor.toULong()), fontSize = fontSize.sp, lineHeight = lineHeight.sp)
    }
}

/** The entry's full-width background, its tap (while [enabled]) and its padding. */
private fun entryModifier(enabled: Boolean, backgroundColor: Long, onClick: () -> Unit) =
    Modifier.fillMaxWidth().background(Color(backgroundColor.toULong())).clickable(enabled) { onClick() }.padding(16.dp)

/**
 * The same entry in one row: [label] at the start, [hint] at the end (LabeledTextField's other mode restarts it).
 */
fun LabeledTextRow(
    enabled: Boolean, label: String, hint: String, textColor: Long, fontSize: Float, lineHeight: Float, backgroundColor: Long,
    onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, changed) {
    Row(
        entryModifier(enabled, backgroundColor, onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, color = Color(textColor.toULong()), fontSize = fontSize.sp, lineHeight = lineHeight.sp)
        Text(hint, color = Color(textColor.toULong()), fontSize = fontSize.sp, lineHeight = lineHeight.sp)
    }
}

private val titleStyleOf: @Composable (Typography) -> TextStyle = { it.titleStyle }

private val subtitleStyleOf: @Composable (Typography) -> TextStyle = { it.subtitleStyle }

/** The theme's title style (app.resources' titleStyle of [typography]), with the caller's composer. */
fun titleTextStyle(typography: Typography, composer: Composer): TextStyle =
    loweredAs<(Typography, Composer, Int) -> TextStyle>(titleStyleOf).invoke(typography, composer, 0)

/** The theme's subtitle style (app.resources' subtitleStyle of [typography]), with the caller's composer. */
fun subtitleTextStyle(typography: Typography, composer: Composer): TextStyle =
    loweredAs<(Typography, Composer, Int) -> TextStyle>(subtitleStyleOf).invoke(typography, composer, 0)

/** The remembered click handler that runs [onClick] (animation.ComposeHelpers.rememberAction). */
fun rememberClickAction(onClick: () -> Unit, kind: Int, composer: Composer): () -> Unit =
    animation.ComposeHelpers.rememberAction(onClick, kind, composer)

/** A radio button, marked while [selected], that runs [onClick] (TitledTextBlock's indicator). */
fun SelectionIndicator(changed: Int, defaults: Int, composer: Composer, onClick: () -> Unit, selected: Boolean) =
    runComposable(composer, changed) {
        RadioButton(selected = selected, onClick = onClick)
    }
