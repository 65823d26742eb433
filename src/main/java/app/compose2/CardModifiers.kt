package app.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.resources.AppColors
import app.resources.AppDimens

/** The plan pager's size: the full width, as tall as its page. */
fun Modifier.pagerSize(): Modifier = fillMaxWidth()

/** A plan card's look: the cards' soft shadow around its rounded shape. */
fun Modifier.withCardStyle(): Modifier =
    shadow(16.dp, RoundedCornerShape(AppDimens.cardCornerRadius), ambientColor = AppColors.shadow, spotColor = AppColors.shadow)

/** [modifier] across the full width. */
fun fillWidthModifier(modifier: Modifier): Modifier = modifier.fillMaxWidth()
