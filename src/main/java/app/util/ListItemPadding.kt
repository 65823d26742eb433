package app.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.resources.AppDimens

/** A list item's card across the list's width, inside the screen's side padding. */
fun Modifier.listItemPadding(): Modifier = fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding)
