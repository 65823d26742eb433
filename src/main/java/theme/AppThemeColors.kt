package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.resources.AppColors
import app.resources.manropeFamily

/** The app's text family: the typography's default one. */
val AppFontFamily: FontFamily = manropeFamily

/** A card's colour, which its coloured shadow takes too. */
val CardColor: Color = AppColors.cardSurface

/** A label's text colour. */
val LabelColor: Color = AppColors.primaryText
