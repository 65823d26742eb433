/*
 * Internal composable that passes all ten arguments, in the same order, to
 * CdmaSignalChecks.renderTips, including the content slot and the click and long-click handlers.
 * Nothing is transformed or defaulted here.
 */
package app.compose.wrappers

import android.content.Context
import androidx.compose.runtime.Composable
import app.signal.CdmaSignalChecks

@Composable
internal fun ComposeTipsContent(
    selectedIndex: Int,
    selected: Boolean,
    elevation: Float,
    context: Context,
    minWidth: Int,
    minHeight: Int,
    content: @Composable () -> Unit,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) = CdmaSignalChecks.renderTips(
    selectedIndex,
    selected,
    elevation,
    context,
    minWidth,
    minHeight,
    content,
    enabled,
    onClick,
    onLongClick
)
