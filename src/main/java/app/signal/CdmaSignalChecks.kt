package app.signal

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.AppColors

/** The composable app.compose.wrappers.ComposeTipsContent hands its arguments to; only the members it calls. */
object CdmaSignalChecks {
    /**
     * A selectable card: [content] in a card at least [minWidth] by [minHeight] dp, lifted by [elevation] dp and
     * bordered while [selected]; while [enabled], a click runs [onClick] and a long click [onLongClick].
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    @JvmStatic
    fun renderTips(
        selectedIndex: Int, selected: Boolean, elevation: Float, context: Context, minWidth: Int, minHeight: Int,
        content: @Composable () -> Unit, enabled: Boolean, onClick: () -> Unit, onLongClick: () -> Unit,
    ) {
        Card(
            modifier = Modifier.defaultMinSize(minWidth.dp, minHeight.dp)
                .combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick),
            border = if (selected) BorderStroke(2.dp, AppColors.primary) else null,
            elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
        ) { content() }
    }
}
