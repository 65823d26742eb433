/*
 * Composable passing selectedIndexes and totalEntryCount unchanged to showGoalScreen, returning
 * its result.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composable
import app.compose2.showGoalScreen

@Composable
fun ComposeCountContent(selectedIndexes: Int, totalEntryCount: Int) =
    showGoalScreen(selectedIndexes, totalEntryCount)
